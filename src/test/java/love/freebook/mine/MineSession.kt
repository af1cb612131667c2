package love.freebook.mine

import app.login.api.LoginApi
import app.mine.api.MineApi
import h.a.c.api.SocialApi
import kotlinx.coroutines.runBlocking
import love.freebook.common.room.entry.UserEntry
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.util.defaultSharedPreference
import android.os.Looper
import java.time.Duration
import love.freebook.login.lastToast
import org.robolectric.Shadows.shadowOf
import testing.TestServer
import testing.awaitMain

/**
 * Takes whatever code the server recorded for tel; the saved token is not touched here.
 */
private fun token(tel: String): String = runBlocking {
    val server = TestServer.use()
    val api = retrofit.create(LoginApi::class.java)
    requestHttp { api.sendSms(tel, "login") }
    requestHttp { api.telLogin(tel, server.lastSmsCode(tel)) }.data!!.token
}

/** Logs [tel] in on the stand-in server the way the login screen does: token, then user info saved. */
fun loginAs(tel: String): UserEntry = runBlocking {
    defaultSharedPreference.saveToken(token(tel))
    val user = requestHttp { retrofit.create(LoginApi::class.java).getUserInfo() }.data!!
    loginProvider.saveUser(user)
    // saveUser completes asynchronously, so wait until the stored user is this one.
    awaitMain { loginProvider.value()?.takeIf { it.uid == user.uid } }!!
}

/** Ends the session: the user store outlives each test's application, so later tests start logged out. */
fun logOut() {
    defaultSharedPreference.saveToken(null)
    loginProvider.logout()
    // awaitMain returns once the block gives a non-null value, so the Boolean is mapped to true or
    // null.
    awaitMain { true.takeIf { !loginProvider.isLoggedIn() } }
}

/** [tel] comments on post [postId] with its own session; the app's session stays. */
fun commentAs(tel: String, postId: Long) = runBlocking {
    // Can be null; restoring it then leaves the app without a token.
    val kept = defaultSharedPreference.token
    defaultSharedPreference.saveToken(token(tel))
    requestHttp { retrofit.create(SocialApi::class.java).addComment(postId, 1, "写得好", 0, 0, 0) }
    defaultSharedPreference.saveToken(kept)
}

/** The last toast once the app's 200 ms toast delay has passed on the main looper. */
fun shownToast(): String? {
    // 250 ms covers the 200 ms toast delay.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    return lastToast()
}

/** What the server holds for [tel]'s account, read with its own session; the app's session stays. */
fun serverUser(tel: String): UserEntry = runBlocking {
    val kept = defaultSharedPreference.token
    defaultSharedPreference.saveToken(token(tel))
    // The app's token is restored even if the request or data!! throws.
    try {
        requestHttp { retrofit.create(MineApi::class.java).getUserInfo() }.data!!
    } finally {
        defaultSharedPreference.saveToken(kept)
    }
}
