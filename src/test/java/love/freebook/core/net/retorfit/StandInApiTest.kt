/*
 * Calls the app's Retrofit interfaces through requestHttp against TestServer under Robolectric and
 * checks the response wrapper, not raw HTTP. Each test creates an interface from the shared
 * retrofit instance and reads isSuccess, data or exception from the result. Whether the user call
 * is accepted depends on the token in defaultSharedPreference, so the token is saved before that
 * call is retried. Server-side state, such as the last SMS code sent to a number, is read back
 * through the server handle.
 */
package love.freebook.core.net.retorfit

import android.app.Application
import app.api.config.ConfigService
import app.core.AppConfig
import app.login.api.LoginApi
import kotlinx.coroutines.runBlocking
import love.freebook.book.api.ApiService
import love.freebook.core.net.exception.ErrorType
import love.freebook.core.util.defaultSharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.TestServer

/** The app's Retrofit interfaces and converter against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInApiTest {

    /**
     * Each test instance holds its own handle, and the tests read lastSmsCode and baseUrl from it.
     */
    private val server = TestServer.use()

    @Test
    fun smsLoginThenUserInfoWithToken() = runBlocking {
        val api = retrofit.create(LoginApi::class.java)
        val tel = "13800000003"
        // Without a token the user call is refused with the token code.
        defaultSharedPreference.saveToken(null)
        assertEquals(200024, requestHttp { api.getUserInfo() }.exception!!.code)

        assertTrue(requestHttp { api.sendSms(tel, "login") }.isSuccess())
        // The code is read from the server rather than typed, so this login works only after the
        // sendSms call just above has succeeded for the same number.
        val login = requestHttp { api.telLogin(tel, server.lastSmsCode(tel)) }
        assertTrue(login.isSuccess())
        defaultSharedPreference.saveToken(login.data.token)

        val user = requestHttp { api.getUserInfo() }
        assertTrue(user.isSuccess())
        assertEquals(3L, user.data.uid)
        assertEquals("青柠", user.data.nickname)
        assertEquals(tel, user.data.bind_tel)
    }

    @Test
    fun pagedSearchAcrossPages() = runBlocking {
        val api = retrofit.create(ApiService::class.java)
        // The page size is 2, so a total of 5 gives pages of 2, 2 and 1. That is why the third
        // request returns one row and hasMore is false.
        val first = requestHttp { api.searchBook("青川出版社", 1, 2) }.data
        assertEquals(1, first.page)
        assertEquals(5, first.total)
        assertTrue(first.hasMore())

        val second = requestHttp { api.searchBook("青川出版社", first.page + 1, 2) }.data
        assertEquals(2, second.page)
        assertTrue(second.hasMore())
        // mergeFrom folds the first page's rows into the second. Four distinct ids means two pages
        // of two rows with no id repeated.
        second.mergeFrom(first)
        assertEquals(4, second.data.map { it.id }.distinct().size)

        val last = requestHttp { api.searchBook("青川出版社", second.page + 1, 2) }.data
        assertFalse(last.hasMore())
        assertEquals(1, last.data.size)
    }

    @Test
    fun serverErrorCodeReachesCaller() = runBlocking {
        val api = retrofit.create(LoginApi::class.java)
        requestHttp { api.sendSms("13800000004", "login") }
        // A wrong code has to reach the caller as an API-typed exception that carries the server's
        // own code and message, not as a transport failure.
        val wrong = requestHttp { api.telLogin("13800000004", "00000") }
        assertFalse(wrong.isSuccess())
        assertEquals(ErrorType.API, wrong.exception!!.errorType)
        assertEquals(100002, wrong.exception!!.code)
        assertEquals("验证码错误或已过期", wrong.exception!!.message)
        // Unknown barcodes come back as the server's not-found error.
        val scan = requestHttp { retrofit.create(ApiService::class.java).searchBook("0000000000000") }
        assertEquals(100004, scan.exception!!.code)
    }

    @Test
    fun configCallFillsAppConfig() = runBlocking {
        assertTrue(requestHttp { retrofit.create(ConfigService::class.java).fetchConfig() }.isSuccess())
        // fetchConfig fills the AppConfig singleton as a side effect, and the expected values are
        // built from the server's base URL.
        assertEquals(server.baseUrl() + "h5/", AppConfig.h5Domain)
        assertEquals(server.baseUrl() + "image/logo/1.png", AppConfig.logoImage)
    }
}
