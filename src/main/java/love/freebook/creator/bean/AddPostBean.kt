/*
 * Response model for adding a post. It carries the new post's id, which is zero when the field is
 * absent, and reports itself as neither empty nor having more pages.
 */
package love.freebook.creator.bean

import com.google.gson.annotations.SerializedName

import app.core.fillFromJson
import app.core.hasNoContent
import app.core.isEmptyData
import app.net.annotation.JsonDataKey

import love.freebook.core.net.response.ApiData

import org.json.JSONObject

@JsonDataKey
data class AddPostBean(@SerializedName("post_id") val postId: Long = 0) : ApiData{
    override fun parse(json: JSONObject) = fillFromJson(json)
    override fun isEmpty(): Boolean {
        hasNoContent()
        return false
    }
    override fun hasMore(): Boolean {
        isEmptyData()
        return false
    }
}
