/*
 * Sets up a login session under Robolectric and runs it from SMS code to server-side expiry.
 * startSession wires the toast handler, ARouter and the login provider, then clears any session
 * and waits until the provider reports logged out. await pumps the main looper while network and
 * database work finish on other threads, and lastToast reads the text of the newest toast. The
 * single test first gets a wrong code refused, then logs in with the right code. It checks the
 * login event, the toast, the token and the route interceptor. It then plants an expired token so
 * the next request ends the session through LogoffObserver.
 */
package love.freebook.login

import android.app.Application
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import app.core.toastHandler
import app.core.util.toast.MessageHandler
import app.core.util.toast.impl.DefaultToastStyle
import app.mine.main.LogoffObserver
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import love.freebook.common.bus.event.EventLogin
import love.freebook.common.bus.event.EventLogout
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.event.EventLogoff
import love.freebook.core.util.defaultSharedPreference
import love.freebook.login.router.interceptor.LoginInterceptorImpl
import love.freebook.login.ui.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StandInServer
import testing.TestServer

/** Until app.common.App is in the build, the parts of its onCreate the session needs. */
fun startSession(): StandInServer {
    // The returned server is what the test later asks for the SMS code it recorded.
    val server = TestServer.use()
    val app = RuntimeEnvironment.getApplication()
    // Set before anything shows a toast; lastToast reads these toasts back from the application's
    // shadow.
    toastHandler = MessageHandler().apply { application = app; style = DefaultToastStyle() }
    // ARouter is initialised before the login provider is set up and before any route or
    // interceptor is used.
    ARouter.init(app)
    loginProvider.setup()
    // Logging out and also clearing the saved token means each test starts logged out, even if
    // earlier state is left in shared preferences.
    loginProvider.logout()
    defaultSharedPreference.saveToken(null)
    await("logged out") { !loginProvider.isLoggedIn() }
    return server
}

/** Runs the main looper until [done] holds (network and Room work on other threads). */
fun await(what: String, done: () -> Boolean) {
    // A 10-second deadline. Each pass runs 50 ms of main-looper time, then sleeps 20 ms of real
    // time so worker threads can post their results. Running out throws IllegalStateException
    // naming what.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    // Once the condition holds, 250 ms more of looper time lets work posted just after it run
    // before the caller asserts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
}

/**
 * Null when no toast has been shown or the last one has no view. A view that is not a TextView
 * makes the cast throw.
 */
fun lastToast(): String? =
    (shadowOf(RuntimeEnvironment.getApplication()).shownToasts.lastOrNull()?.view as TextView?)?.text?.toString()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginSessionTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = startSession()
    }

    // Runs LoginInterceptorImpl directly on a postcard for "/mine/follow", with extra set to 1,
    // and reports which callback fired. The result stays "none" if neither is called before
    // process returns.
    private fun gate(): String {
        var result = "none"
        val postcard = Postcard("/mine/follow", "mine").apply { extra = 1 }
        LoginInterceptorImpl().process(postcard, object : InterceptorCallback {
            override fun onContinue(postcard: Postcard?) { result = "continue" }
            override fun onInterrupt(exception: Throwable?) { result = "interrupt" }
        })
        return result
    }

    @Test
    fun smsLoginOpensGateAndExpiryLogsOut() {
        val tel = "13800000002"
        assertEquals("interrupt", gate())
        val logins = mutableListOf<EventLogin>()
        // Every EventLogin is collected, so single() below also proves the login was announced
        // exactly once.
        LiveEventBus.get(EventLogin::class.java.name, EventLogin::class.java).observeForever { logins += it }

        val vm = LoginViewModel()
        vm.phone.set(tel)
        // the app's own "验证码已发送" toast comes before the code is typed, as for a user
        var sent = false
        vm.requestVcode { sent = true }
        // Both conditions are needed: the callback marks the request done, and the server must
        // have recorded a code before it can be read.
        await("sms code") { sent && server.lastSmsCode(tel) != null }
        val code = server.lastSmsCode(tel)!!

        var finished = false
        // A code guaranteed to differ from the real one: if the server sent "0000", "1111" is
        // typed, otherwise "0000".
        vm.code.set(if (code == "0000") "1111" else "0000")
        vm.requestPhone { finished = true }
        // A refused code shows a toast, leaves no token behind and never runs the completion
        // callback.
        await("refusal") { lastToast() == "验证码错误或已过期" }
        assertNull(defaultSharedPreference.token)
        assertFalse(finished)

        vm.code.set(code)
        vm.requestPhone { finished = true }
        // Waits for both the callback and the provider, since the user is stored after the request
        // returns.
        await("login") { finished && loginProvider.isLoggedIn() }
        assertNotNull(defaultSharedPreference.token)
        assertEquals(tel, loginProvider.value()!!.bind_tel)
        // The EventLogin payload carries the same user as the provider.
        assertEquals(tel, logins.single().userEntry.bind_tel)
        assertEquals("登录成功", lastToast())
        assertEquals("continue", gate())

        // the session ends on the server side: the next request answers 200024 (the mine tab
        // registers LogoffObserver; here it stands alone)
        LiveEventBus.get(EventLogoff::class.java.name, EventLogoff::class.java).observeForever(LogoffObserver.INSTANCE)
        var loggedOut = false
        LiveEventBus.get(EventLogout::class.java.name, EventLogout::class.java).observeForever { loggedOut = true }
        // Replacing the token makes requestUserInfo the request that ends the session.
        defaultSharedPreference.saveToken("expired")
        vm.requestUserInfo {}
        // Both the EventLogout broadcast and the provider's state are awaited; after that the
        // token, the user and the gate must all be back to logged out.
        await("logout") { loggedOut && !loginProvider.isLoggedIn() }
        assertNull(defaultSharedPreference.token)
        assertNull(loginProvider.value())
        assertEquals("interrupt", gate())
    }
}
