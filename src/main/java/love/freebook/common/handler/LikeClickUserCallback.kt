/*
 * Flips one comment's like state before the SocialApi request and restores the old state if the
 * result carries an exception. While the coroutine runs, the comment id is flagged in
 * CommentSender.pendingComments. The flag is removed once both outcomes are handled. A successful
 * call posts EventCommentLike with the id and the new state on LiveEventBus.
 */
package love.freebook.common.handler

import app.core.postToast
import h.a.c.api.SocialApi
import app.ui.click.CommentSender
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.bus.event.EventCommentLike
import love.freebook.common.room.entry.UserEntry
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

// 评论点赞的点击回调函数
class LikeClickUserCallback(private val comment: CommentBean) : (UserEntry) -> Unit {

    override fun invoke(user: UserEntry) {
        val service = retrofit.create(SocialApi::class.java)
        GlobalScope.launch {
            // 标记该评论正在进行点赞操作
            CommentSender.pendingComments.put(comment.id, true)
            val oldLike = comment.like
            val b = !oldLike
            // Type 1 asks for a like and 2 for an unlike; for example, a liked comment gives b =
            // false and sends 2.
            val type = if (b) 1 else 2
            // 更新为新的点赞状态
            comment.updateLike(b)
            val result = requestHttp {
                service.likeComment(comment.id, type)
            }
            if (result.isSuccess()) {
                result.data!!.also {
                    // 广播新的点赞状态
                    val event = EventCommentLike(comment.id, b)
                    LiveEventBus.get(EventCommentLike::class.java.name, EventCommentLike::class.java).post(event)
                }
            }
            result.exception?.also {
                // 请求失败，还原原来的点赞状态
                comment.updateLike(oldLike)
                postToast(it.message)
            }
            // 移除操作标记
            CommentSender.pendingComments.remove(comment.id)
        }
    }

}
