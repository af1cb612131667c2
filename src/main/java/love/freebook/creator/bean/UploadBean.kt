/*
 * Response model for an uploaded post image, with fields mapped from snake_case JSON keys. When
 * fields are missing, the defaults give zero sizes, an id of zero and an empty url. It always
 * reports itself as non-empty with no further pages.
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
data class UploadBean(@SerializedName("post_image") val postImage: PostImage = PostImage()) : ApiData{
    override fun hasMore(): Boolean {
        isEmptyData()
        return false
    }
    override fun isEmpty(): Boolean {
        hasNoContent()
        return false
    }
    override fun parse(json: JSONObject) = fillFromJson(json)

    /**
     * Nested value holding the image's width, height, id and url.
     */
    data class PostImage(
        @SerializedName("image_width") val imageWidth: Int = 0,
        @SerializedName("image_height") val imageHeight: Int = 0,
        @SerializedName("image_id") val imageId: Int = 0,
        @SerializedName("image_url") val url: String = ""
    )
}
