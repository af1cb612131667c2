/*
 * Toggles a book's watch state for the current user. When the requested type equals the current
 * one, the action is a cancellation and needs confirmation in a dialog first; otherwise the
 * request runs at once. Both paths end in doAction, which calls updateWatch in a coroutine, posts
 * an EventBookWatch with the new state and toasts the outcome.
 */
package love.freebook.common.handler

import app.core.postToast
import app.core.util.ActivityStack
import h.a.c.api.SocialApi
import app.ui.click.BookUtils
import androidx.core.util.set
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import love.freebook.common.bean.book.BookBean
import love.freebook.common.bus.event.EventBookWatch
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.common.room.entry.UserEntry
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

class WatchAction(
    private val curWatchType: Int,
    private val watchType: Int,
    private val book: BookBean
) : (UserEntry) -> Unit {

    override fun invoke(entry: UserEntry) {
        // Example: curWatchType 1 with watchType 1 gives isCanceled true, local watchType 2 and
        // result 0. curWatchType 1 with watchType 2 gives local watchType 1 and result 2.
        val isCanceled = curWatchType == watchType
        // This local shadows the constructor field, so code below reaches the field through
        // this@WatchAction or this.
        val watchType = if (isCanceled) 2 else 1
        val result = if (isCanceled) 0 else this.watchType

        fun doAction() {
            // A local function has no receiver of its own, so this.watchType here is the
            // constructor field, not the shadowing local. A zero result picks a cancel text chosen
            // by curWatchType.
            fun getToastMessage(result: Int): String {
                return if (result == 0) {
                    if (curWatchType == 1) "已取消想看" else "已取消已看"
                } else {
                    if (this.watchType == 1) "已加入想看" else "已看过"
                }
            }

            MainScope().launch {
                // mark the book as busy while its request runs
                BookUtils.watchedBooks.put(book.id, true)

                val service = retrofit.create(SocialApi::class.java)
                val requestResponse = requestHttp {
                    // The local operation value goes as the second argument and the requested
                    // field type as the third.
                    service.updateWatch(book.id, watchType, this@WatchAction.watchType)
                }

                if (requestResponse.isSuccess()) {
                    requestResponse.data!!
                    // Listeners keyed by EventBookWatch's class name receive the book id, the
                    // operation value and the resulting type.
                    LiveEventBus.get(EventBookWatch::class.java.name, EventBookWatch::class.java)
                        .post(EventBookWatch(book.id, watchType, result))
                    postToast(getToastMessage(result))
                }

                requestResponse.exception?.let {
                    postToast(it.message)
                }

                // This runs after both the success and error branches, so the busy mark is cleared
                // however the request ended.
                BookUtils.watchedBooks.remove(book.id)
            }
        }

        if (isCanceled) {
            // The cancellation request is sent only from the positive button; the negative button
            // just closes the dialog.
            CommonAlertDialog().apply {
                title = if (curWatchType == 1) "确定要取消想看吗？" else "确定要取消已看吗？"
                setNegativeButton("取消") { dismissSafely() }
                setPositiveButton("确定") {
                    dismissSafely()
                    doAction()
                }
            }.showSafely(ActivityStack.top()!!.supportFragmentManager)
        } else {
            doAction()
        }
    }
}
