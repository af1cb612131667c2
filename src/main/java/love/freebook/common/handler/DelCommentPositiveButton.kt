/*
 * Confirm-button callback: it dismisses the dialog, then in GlobalScope asks SocialApi to delete
 * the held comment by id. On success it shows a toast and posts an EventCommentDelete carrying the
 * comment on LiveEventBus. Any exception message in the result is toasted.
 */
package love.freebook.common.handler

import app.core.postToast
import h.a.c.api.SocialApi
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.bus.event.EventCommentDelete
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

class DelCommentPositiveButton(private val comment: CommentBean):(CommonAlertDialog)-> Unit {

     override fun invoke(p1: CommonAlertDialog) {
        p1.dismissSafely()
        GlobalScope.launch {
            val result = requestHttp {
                retrofit.create(SocialApi::class.java)
                    .deleteComment(comment.id)
            }
            if (result.isSuccess()) {
                result.data!!.also {
                    postToast("已删除")
                    val event = EventCommentDelete(comment)
                    // The channel key is the event's class name, so listeners must subscribe with
                    // that same key and type.
                    LiveEventBus.get(EventCommentDelete::class.java.name, EventCommentDelete::class.java).post(event)
                }
            }
            // This check runs after the success branch rather than in its place.
            result.exception?.also { postToast(it.message) }
        }
    }

}
