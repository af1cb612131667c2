/*
 * Asks the user to confirm moving a book, then calls updateWatch with the fixed values 1 and 2. On
 * success it posts EventBookWatch(book.id, 1, 2), which WatchAction also sends when adding type 2
 * from a different current type. Like WatchDeleteAction, it shows its dialog on the view's
 * BaseActivity, toasts only errors, and clears the book's busy mark once the request ends.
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

class WatchMoveAction(
    private val view: View?,
    private val book: BookBean
) : (UserEntry) -> Unit {

    override fun invoke(entry: UserEntry) {
        val activity = view?.context as BaseActivity
        CommonAlertDialog().apply {
            title = "确定要将这本书移入看过吗？"
            setNegativeButton("取消") { dismissSafely() }
            setPositiveButton("确定") {
                dismissSafely()
                val service = retrofit.create(SocialApi::class.java)
                MainScope().launch {
                    // mark the book as busy while its request runs
                    BookUtils.watchedBooks.put(book.id, true)
                    val requestResponse = requestHttp {
                        // The arguments are fixed and no current type is passed in, so the request
                        // is the same whatever list the book started in.
                        service.updateWatch(book.id, 1, 2)
                    }
                    if (requestResponse.isSuccess()) {
                        requestResponse.data!!
                        // The event values mirror the request arguments, so observers see the
                        // state the server was asked to set.
                        LiveEventBus.get(EventBookWatch::class.java.name, EventBookWatch::class.java)
                            .post(EventBookWatch(book.id, 1, 2))
                    }
                    requestResponse.exception?.let {
                        postToast(it.message)
                    }
                    // Released after success and error alike.
                    BookUtils.watchedBooks.remove(book.id)
                }
            }
        }.showSafely(activity.supportFragmentManager)
    }
}
