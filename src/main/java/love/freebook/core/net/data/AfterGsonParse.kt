/*
 * One callback that a parsed model implements to adjust its own fields.
 */
package love.freebook.core.net.data

/**
 * Gson 读完对象后回调，用于整理解析出的字段
 */
interface AfterGsonParse {
    fun afterGsonParse()
}
