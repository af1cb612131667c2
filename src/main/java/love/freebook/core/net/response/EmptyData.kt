/*
 * Payload for calls without data: parse hands the JSON to fillFromJson, and hasMore and isEmpty
 * always return false.
 */
package love.freebook.core.net.response

import app.core.fillFromJson
import app.core.hasNoContent
import app.core.isEmptyData
import org.json.JSONObject

/**
 * 无数据请求结果
 */
class EmptyData : ApiData {
    override fun hasMore(): Boolean {
        isEmptyData()
        return false
    }

    override fun isEmpty(): Boolean {
        hasNoContent()
        return false
    }

    override fun parse(jsonObject: JSONObject) {
        fillFromJson(jsonObject)
    }
}
