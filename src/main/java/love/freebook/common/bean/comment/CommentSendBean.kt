/*
 * Holds the comment_id returned after a comment is sent, filled by fillFromJson. It always reports
 * itself as non-empty and as having no more pages.
 */
package love.freebook.common.bean.comment

import app.core.fillFromJson
import app.core.hasNoContent
import app.core.isEmptyData
import app.net.annotation.JsonDataKey
import love.freebook.core.net.response.ApiData
import org.json.JSONObject

@JsonDataKey
class CommentSendBean(val comment_id: Long = 0) : ApiData {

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
