/*
 * Categories an ApiException is tagged with, such as PARSE or API.
 */
package love.freebook.core.net.exception

/**
 * 错误类型
 */
enum class ErrorType {
    NET,
    PARSE,
    API,
    HTTP,
    OTHER
}
