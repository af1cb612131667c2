/*
 * Contract for response payloads: parse fills the object from the response JSON, and by default
 * nothing is parsed, empty or paged.
 */
package love.freebook.core.net.response

import love.freebook.core.net.exception.ApiException
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

/**
 * 数据接口类
 */
interface ApiData : Serializable {
    /**
     * 从JSONObject解析
     */
    @Throws(ApiException::class, JSONException::class)
    fun parse(jsonObject: JSONObject) {}

    /**
     * 是否为空
     */
    fun isEmpty(): Boolean = false

    fun hasMore(): Boolean = false
}
