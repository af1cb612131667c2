/*
 * Holds one comment parsed by Gson, with its author, target user and nested replies. The like flag
 * is derived after parsing, and updateLike keeps like and likeNum in step while notifying
 * bindings.
 */
package love.freebook.common.bean.comment

import androidx.databinding.BaseObservable
import love.freebook.core.net.data.AfterGsonParse
import com.google.gson.annotations.SerializedName
import love.freebook.common.bean.user.UserBean
import love.freebook.core.view.brv.item.ItemDiff
import java.io.Serializable

/**
 * 评论
 */
data class CommentBean(

    @field:SerializedName("comment_id")
    override var id: Long = 0,

    @field:SerializedName("parent_id")
    var parentId: Long = 0,//评论的上级评论ID

    @field:SerializedName("reply_comment_id")
    var replyCommentId: Long = 0,//回复评论ID

    @field:SerializedName("comment_content")
    var content: String? = null,//评论内容

    @field:SerializedName("obj_id")
    var objId: Long = 0,//被评论内容的 ID

    @field:SerializedName("obj_type")
    var objType: Int = 0,//被评论内容的类型

    @field:SerializedName("user")
    var user: UserBean? = null,

    @field:SerializedName("new_reply_list")
    var replyComment: List<CommentBean>? = null,

    var like: Boolean = false,

    @field:SerializedName("comment_like_num")
    var likeNum: Int = 0

) : BaseObservable(), ItemDiff, Serializable, AfterGsonParse {

    /**
     * Its contents are never read; the only thing that matters is whether it is null.
     */
    @SerializedName("like_info")
    private var likeBean: CommentLikeBean? = null

    @SerializedName("create_time")
    var time: Long = 0L

    @SerializedName("to_user")
    var toUser: UserBean? = null

    /**
     * like becomes true exactly when like_info was present in the JSON.
     */
    override fun afterGsonParse() {
        like = likeBean != null
    }

    fun updateLike(result: Boolean) {
        // When the state is unchanged this does nothing, so the count cannot drift; e.g.
        // like=false, likeNum=3, updateLike(true) gives 4.
        if (like != result) {
            like = result
            likeNum = if (result) ++likeNum else --likeNum
            // Notifies two binding ids only after both fields have changed.
            notifyPropertyChanged(15)
            notifyPropertyChanged(16)
        }
    }

}
