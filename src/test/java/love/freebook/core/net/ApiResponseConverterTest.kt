/*
 * Checks the response converter and the cookie jar in isolation. The converter comes from
 * ApiResponseConverterFactory for ApiResponse<LoginBean> and is fed JSON bodies. Status code 0
 * gives a successful envelope with typed data. A non-zero code surfaces as an ApiException of type
 * API carrying the code and message, and code 200024 also clears the saved token. The cookie test
 * saves through one AppCookieJar and loads through a new one, so cookies must outlive the
 * instance, while an expired cookie is not returned.
 */
package love.freebook.core.net

import android.app.Application
import app.core.net.cookie.AppCookieJar
import app.net.converter.ApiResponseConverterFactory
import com.google.gson.reflect.TypeToken
import love.freebook.common.bean.login.LoginBean
import love.freebook.core.net.exception.ApiException
import love.freebook.core.net.exception.ErrorType
import love.freebook.core.net.response.ApiResponse
import love.freebook.core.util.defaultSharedPreference
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiResponseConverterTest {

    /**
     * The TypeToken passes the full generic envelope type, so data deserializes as LoginBean. The
     * !! fails the test if the factory declines the type.
     */
    private val converter = ApiResponseConverterFactory().responseBodyConverter(
        object : TypeToken<ApiResponse<LoginBean>>() {}.type, emptyArray(),
        Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
    )!!

    private fun convert(json: String) = converter.convert(json.toResponseBody()) as ApiResponse<*>

    @Test
    fun envelopeSuccessErrorAndTokenExpiry() {
        val ok = convert("""{"status":{"code":0,"msg":"ok"},"data":{"token":"t1","is_bind_tel":1}}""")
        assertTrue(ok.isSuccess())
        assertEquals("t1", (ok.data as LoginBean).token)

        try {
            convert("""{"status":{"code":100002,"msg":"验证码错误"},"data":{}}""")
            fail("an error code must reach the caller")
        } catch (e: ApiException) {
            assertEquals(ErrorType.API, e.errorType)
            assertEquals(100002, e.code)
            assertEquals("验证码错误", e.message)
        }

        // A token is saved first, so the null check afterwards shows that the expiry code cleared
        // it.
        defaultSharedPreference.saveToken("old-token")
        try {
            convert("""{"status":{"code":200024,"msg":"请重新登录"},"data":{}}""")
            fail("an expired token is an error")
        } catch (e: ApiException) {
            assertEquals(200024, e.code)
        }
        assertNull(defaultSharedPreference.token)
    }

    @Test
    fun cookieJarSavesAndRestores() {
        val url = "http://127.0.0.1/flyBird/user/info".toHttpUrl()
        val cookie = Cookie.Builder().name("sid").value("abc").domain("127.0.0.1")
            .expiresAt(System.currentTimeMillis() + 60_000).build()
        val expired = Cookie.Builder().name("old").value("x").domain("127.0.0.1")
            .expiresAt(System.currentTimeMillis() - 1).build()
        // expired ends one millisecond in the past, so only sid with value abc should come back
        // for the same url.
        AppCookieJar().saveFromResponse(url, listOf(cookie, expired))

        val restored = AppCookieJar().loadForRequest(url)
        assertEquals(listOf("sid" to "abc"), restored.map { it.name to it.value })
    }
}
