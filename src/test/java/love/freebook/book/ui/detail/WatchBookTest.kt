package love.freebook.book.ui.detail

import android.app.Application
import android.os.Looper
import app.core.toastHandler
import app.core.util.toast.MessageHandler
import app.login.api.LoginApi
import kotlinx.coroutines.runBlocking
import love.freebook.book.api.ApiService
import love.freebook.common.bean.book.BookBean
import love.freebook.common.handler.WatchAction
import love.freebook.common.room.entry.UserEntry
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.util.defaultSharedPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.TestServer

/** J46: marking a book 想看 and then 看过 through the watch action shows on the book's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchBookTest {

    private val server = TestServer.use()

    init {
        if (toastHandler == null) toastHandler = MessageHandler()
    }

    private fun watchTypeOf(bookId: Long) = runBlocking {
        requestHttp { retrofit.create(ApiService::class.java).getBookDetail(bookId) }.data.innerData!!.watchType
    }

    private fun waitForWatchType(bookId: Long, type: Int): Int {
        val end = System.currentTimeMillis() + 10_000
        while (watchTypeOf(bookId) != type && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return watchTypeOf(bookId)
    }

    @Test
    fun wantToReadThenHaveRead() {
        val tel = "13800000004"
        runBlocking {
            val api = retrofit.create(LoginApi::class.java)
            requestHttp { api.sendSms(tel, "login") }
            defaultSharedPreference.saveToken(requestHttp { api.telLogin(tel, server.lastSmsCode(tel)) }.data.token)
        }
        val user = UserEntry(uid = 4, avatar = "", intro = "", user_role = 0)
        val book = BookBean(id = 5)
        assertEquals(0, watchTypeOf(5))
        // 想看 (1) on a book with no mark adds it.
        WatchAction(0, 1, book).invoke(user)
        assertEquals(1, waitForWatchType(5, 1))
        // 看过 (2) on a book marked 想看 moves it.
        WatchAction(1, 2, book).invoke(user)
        assertEquals(2, waitForWatchType(5, 2))
    }
}
