/*
 * Positive-button handler for deleting a letter. It closes the dialog, then calls deletePost in a
 * main-scope coroutine. On success it shows a toast and posts EventLetterDelete with the letter's
 * id. An exception shows only its message, since nothing was changed locally.
 */
package love.freebook.common.handler

import h.a.c.api.SocialApi
import app.core.postToast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bus.event.EventLetterDelete
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

class LetterDeleteConfirm(private val letter: LetterBean) : (CommonAlertDialog) -> Unit {

    override fun invoke(dialog: CommonAlertDialog) {
        // The dialog is dismissed before the request starts, so it closes whatever the network
        // result.
        dialog.dismissSafely()
        val service = retrofit.create(SocialApi::class.java)
        MainScope().launch {
            requestHttp {
                service.deletePost(letter.id)
            }.apply {
                if (isSuccess()) {
                    data!!
                    postToast("已删除")
                    LiveEventBus.get(EventLetterDelete::class.java.name, EventLetterDelete::class.java)
                        .post(EventLetterDelete(letter.id))
                }
                if (exception != null) {
                    postToast(exception!!.message)
                }
            }
        }
    }
}
