/*
 * Holds the follow type nested in a user's follow info, read from the JSON key follow_type.
 */
package love.freebook.common.bean.user

import app.net.annotation.JsonDataKey

import com.google.gson.annotations.SerializedName

import love.freebook.core.net.response.ApiData

import java.io.Serializable

@JsonDataKey
data class UserFollowBean(
    @SerializedName("follow_type") val followType: FollowType
) : Serializable, ApiData
