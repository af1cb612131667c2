/*
 * Holds a user parsed from JSON, with follow state kept observable for data binding.
 * afterGsonParse sets follow and followType from the nested follow info object, replacing any
 * values they held before it ran.
 */
package love.freebook.common.bean.user

import androidx.databinding.BaseObservable

import love.freebook.core.net.data.AfterGsonParse

import com.google.gson.annotations.SerializedName

import love.freebook.core.view.brv.item.ItemDiff

import java.io.Serializable

//关注类型 1默认未关注
typealias FollowType = Int

data class UserBean(
    @SerializedName("user_id")
    override var id: Long = 0,
    @SerializedName("nickname")
    var name: String? = null, //用户名
    @SerializedName("avatar")
    var avatar: String? = null,  //头像url
    @SerializedName("intro")
    var intro: String? = null,  //简介
    var follow: Boolean = false,  //当前用户是否关注此用户

    var followType: FollowType = 1,  //关注类型 1默认未关注

    @SerializedName("user_follow_count")
    var followCount: Int = 0,  //关注数

    @SerializedName("user_liked_count") //被点赞数
    var likedCount: Int = 0,

    @SerializedName("user_faved_count")
    var favedCount: Int = 0,  //被收藏数

    @SerializedName("user_post_count")
    var postCount: Int = 0,  //发帖数

    @SerializedName("status") var status: Int = 0,  //状态

    @SerializedName("user_role") var role: Int = 1,
) : BaseObservable(), ItemDiff, Serializable, AfterGsonParse {
    @SerializedName("user_follow_info")
    var followBean: UserFollowBean? = null

    /**
     * Always notifies binding id 10 for follow, but notifies id 11 only when the type really
     * changes. Leaving out followType keeps the current type, so only id 10 is notified.
     */
    fun updateFollow(follow: Boolean, followType: FollowType = this.followType) {
        this.follow = follow
        notifyPropertyChanged(10)  //数据绑定字段 id
        if (this.followType != followType) {
            this.followType = followType
            notifyPropertyChanged(11)  //数据绑定字段 id
        }
    }

    val userIntro: String?
        get() = if (intro.isNullOrEmpty()) "暂无简介" else intro

    /**
     * A present follow info object means the user is followed and gives its type. Without it, the
     * user is unfollowed with type 1.
     */
    override fun afterGsonParse() {
        follow = followBean != null
        followType = followBean?.followType ?: 1
    }
}
