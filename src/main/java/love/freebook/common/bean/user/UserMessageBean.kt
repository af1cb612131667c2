/*
 * Holds the counts of comments and likes the user received, read from their JSON keys. Each count
 * defaults to zero.
 */
package love.freebook.common.bean.user

import app.net.annotation.JsonDataKey

import com.google.gson.annotations.SerializedName

import love.freebook.core.net.response.ApiData

import java.io.Serializable

@JsonDataKey
data class UserMessageBean(
    @SerializedName("user_received_comment_count") val commentNum: Int = 0,
    @SerializedName("user_received_like_count") val likedNum: Int = 0,
) : Serializable, ApiData
