/*
 * Holds one comment by the user together with its post, book and user data, and builds the text a
 * TextView shows for it. getComment returns the plain content for comment_type 1. For other types
 * it prefixes "回复@name: " and makes "@name" a colored, clickable link that opens toUser's profile.
 * getReplyComment builds the same kind of link over the replied-to content with an "@name: "
 * prefix. Both need toUser's name and fall back to the raw text without it.
 */
package love.freebook.mine.bean

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.ui.click.UserActions
import java.io.Serializable
import love.freebook.common.bean.book.BookBean
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.user.UserBean
import love.freebook.core.view.brv.item.ItemDiff

/**
 * 我的评论
 */
class MineCommentBean : Serializable, ItemDiff {
    /**
     * 如果是动态下的评论，这字段是动态ID
     * 如果是书评下的评论，这字段是书的ID
     */
    var obj_id: Long = 0

    /**
     * 评论ID
     */
    var comment_id: Long = 0

    /**
     * 评论父ID
     */
    var parent_id: Long = 0

    /**
     * 评论内容
     */
    var comment_content: String? = null

    /**
     * 评论类型
     * 1  评论了动态
     * 2  回复了评论
     */
    var comment_type = 1

    /**
     * 如果是回复了书评，也就是回复了用户，本字段评论用户ID
     */
    var reply_comment_id: Long = 0

    /**
     * 回复的用户内容
     */
    var replay_comment_content: String? = null

    /**
     * 评论的回复ID 无则为空
     */
    var replay_comment_id: Long? = 0

    /**
     * 评论时间
     */
    var create_time: Long = 0

    /**
     * 格式化过的评论时间
     */
    var formatTime: String = ""

    /**
     * 评论类型 1 评论动态 2 评论书籍 3 评论版块 4 二级评论
     */
    var obj_type: Int = 0

    /**
     * 用户数据
     */
    var user: UserBean? = null

    /**
     * 回复的用户数据
     */
    var toUser: UserBean? = null

    /**
     * 书籍相关数据
     */
    var book: BookBean? = null

    /**
     * 动态数据
     */
    var letter: LetterBean? = null

    // Reads return the comment ID; writes go to a separate backing field.
    override var id: Long = 0
        get() = comment_id

    /**
     * Equal comment_id alone is not enough: content, user and formatTime must also match, so an
     * edited or re-timed comment compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MineCommentBean) return false
        return if (comment_id != other.comment_id) false
        else comment_content == other.comment_content && user == other.user && formatTime == other.formatTime
    }

    fun getComment(view: TextView): CharSequence? {
        if (comment_type == 1) {
            view.movementMethod = LinkMovementMethod.getInstance()
            return comment_content
        } else {
            // With no reply target name, the raw content is returned without a prefix.
            val toUserName = toUser?.name ?: return comment_content
            val spanStr = SpannableStringBuilder("回复@$toUserName: $comment_content")
            // The range covers "@" plus the name. For name "Ann", the text "回复@Ann: " puts "@" at
            // index 2, so the end is 2+3+1=6 and "@Ann" is styled.
            spanStr.setSpan(
                ForegroundColorSpan(0xff2ea0fa.toInt()),
                2,
                2 + toUserName.length + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spanStr.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    UserActions.Companion.openUserPage(toUser)
                }
            }, 2, 2 + toUserName.length + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // This span sets the common_gradrend_one color and clears the underline for the same
            // "@name" range.
            spanStr.setSpan(
                CommentUnderlineSpan(view),
                2,
                2 + toUserName.length + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            return spanStr
        }
    }

    fun getReplyComment(view: TextView): CharSequence? {
        // Even without a name, the movement method is set before the plain reply text is returned.
        val toUserName = toUser?.name ?: run {
            view.movementMethod = LinkMovementMethod.getInstance()
            return replay_comment_content
        }
        // Here the prefix starts at index 0, so for "Ann" the styled range is 0..4, covering
        // "@Ann".
        val spanStr = SpannableStringBuilder("@$toUserName: $replay_comment_content")
        spanStr.setSpan(
            ForegroundColorSpan(0xff2ea0fa.toInt()),
            0,
            0 + toUserName.length + 1,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                UserActions.Companion.openUserPage(toUser)
            }
        }, 0, 0 + toUserName.length + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanStr.setSpan(
            ReplyUnderlineSpan(view),
            0,
            0 + toUserName.length + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        view.movementMethod = LinkMovementMethod.getInstance()
        return spanStr
    }
}
