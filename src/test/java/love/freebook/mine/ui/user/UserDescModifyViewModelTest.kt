/*
 * Tests UserDescModifyViewModel without its activity. It runs under a plain Application, so the
 * app's own startup does not run and the toast handler is set by hand. One test checks that
 * over-long and blank intros never reach the server or the callback. The other checks how text is
 * normalised and counted.
 */
package love.freebook.mine.ui.user

import android.app.Application
import app.core.toastHandler
import app.core.util.toast.MessageHandler
import app.login.api.LoginApi
import app.mine.api.MineApi
import kotlinx.coroutines.runBlocking
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.util.defaultSharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.TestServer

/** The intro is normalised and counted; empty or over-long text is refused before any request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDescModifyViewModelTest {

    private val server = TestServer.use()

    init {
        // What App.onCreate sets up for toasts
        if (toastHandler == null) toastHandler = MessageHandler()
    }

    /**
     * This reads the intro of whichever account's token is currently saved.
     */
    private fun serverIntro() = runBlocking {
        requestHttp { retrofit.create(MineApi::class.java).getUserInfo() }.data.intro
    }

    @Test
    fun overLongIntroRefused() = runBlocking {
        val api = retrofit.create(LoginApi::class.java)
        val tel = "13800000004"
        requestHttp { api.sendSms(tel, "login") }
        // The test logs in by hand: it sends a code, reads it back from the server and saves the
        // returned token, so serverIntro reads this account.
        defaultSharedPreference.saveToken(requestHttp { api.telLogin(tel, server.lastSmsCode(tel)) }.data.token)
        val before = serverIntro()

        val model = UserDescModifyViewModel()
        var closed = false
        model.requestData("书".repeat(101)) { closed = true }
        model.requestData(" \n ") { closed = true }
        // Both refused inputs, 101 characters and whitespace only, must leave the callback
        // uncalled, loading off and the server's intro unchanged.
        assertFalse(closed)
        assertFalse(model.circleLoading.value!!)
        assertEquals(before, serverIntro())
    }

    @Test
    fun counterShowsOverflow() {
        val model = UserDescModifyViewModel()
        // The leading spaces, the blank line and the indent collapse, so the text becomes "a b "
        // plus 99 c's. That is 103 characters, so the hint is 100 - 103 = -3.
        model.updateContent("  a\n\n  b " + "c".repeat(99), bindText = true)
        assertEquals("a b " + "c".repeat(99), model.contentText.get())
        assertTrue(model.overLimit.get())
        assertEquals("-3", model.countHint.get())
    }
}
