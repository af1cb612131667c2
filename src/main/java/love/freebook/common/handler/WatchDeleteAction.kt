/*
 * Asks the user to confirm removing a book, then calls updateWatch with operation 2 and the
 * current type. On success it posts EventBookWatch(book.id, 2, 0), the same values WatchAction
 * sends and posts for a cancellation. The dialog is shown on the fragment manager of the activity
 * that owns the given view.
 */
package love.freebook.common.handler

import android.view.View
import app.core.postToast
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
import love.freebook.core.base.BaseActivity
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

class WatchDeleteAction(
    private val view: View?,
    private val book: BookBean,
    private val curWatchType: Int
) : (UserEntry) -> Unit {

    override fun invoke(entry: UserEntry) {
        // The view's context is cast so the dialog can use its supportFragmentManager.
        val activity = view?.context as BaseActivity
        CommonAlertDialog().apply {
            title = "确定要删除这本书吗？"
            setNegativeButton("取消") { dismissSafely() }
            setPositiveButton("确定") {
                dismissSafely()
                // The service is created only after confirmation, so dismissing the dialog with
                // the negative button sends no request.
                val service = retrofit.create(SocialApi::class.java)
                MainScope().launch {
                    // mark the book as busy while its request runs
                    BookUtils.watchedBooks.put(book.id, true)
                    val requestResponse = requestHttp {
                        // Operation 2 with curWatchType matches what WatchAction sends when the
                        // requested type equals the current one.
                        service.updateWatch(book.id, 2, curWatchType)
                    }
                    if (requestResponse.isSuccess()) {
                        requestResponse.data!!
                        // Unlike WatchAction, success here posts result 0 without a toast; only
                        // errors are toasted below.
                        LiveEventBus.get(EventBookWatch::class.java.name, EventBookWatch::class.java)
                            .post(EventBookWatch(book.id, 2, 0))
                    }
                    requestResponse.exception?.let {
                        postToast(it.message)
                    }
                    // Runs after both branches, releasing the busy mark set before the request.
                    BookUtils.watchedBooks.remove(book.id)
                }
            }
        }.showSafely(activity.supportFragmentManager)
    }
}
