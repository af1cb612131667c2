/*
 * Checks followUserAndNotify against the test server under a plain Application, so init redoes the
 * toast setup the handler's toasts need. Users log in through LoginApi with the SMS code the
 * server recorded. fansOf saves the other user's token in order to read that user's fan count. The
 * follower's token must therefore be saved again before each follow call. The handler toggles
 * UserBean.follow and the server count follows, while a refused follow leaves the flag off.
 */
package love.freebook.common.handler

import android.app.Application
import app.core.toastHandler
import app.core.util.toast.MessageHandler
import app.login.api.LoginApi
import app.mine.api.MineApi
import kotlinx.coroutines.runBlocking
import love.freebook.common.bean.user.UserBean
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

/** Following through the app's follow action raises the other user's fan count; unfollowing lowers it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowUserTest {

    private val server = TestServer.use()

    init {
        // What App.onCreate sets up for toasts
        if (toastHandler == null) toastHandler = MessageHandler()
    }

    /**
     * Order matters: sendSms makes the server record a code, and telLogin then logs in with it.
     */
    private fun token(tel: String) = runBlocking {
        val api = retrofit.create(LoginApi::class.java)
        requestHttp { api.sendSms(tel, "login") }
        requestHttp { api.telLogin(tel, server.lastSmsCode(tel)) }.data.token
    }

    /**
     * Overwrites the saved token, so whoever was logged in before is replaced as a side effect.
     */
    private fun fansOf(token: String) = runBlocking {
        defaultSharedPreference.saveToken(token)
        requestHttp { retrofit.create(MineApi::class.java).getUserInfo() }.data.user_fans_count
    }

    @Test
    fun followThenUnfollowChangesFanCount() = runBlocking {
        val me = token("13800000001")
        val other = token("13800000002")
        val before = fansOf(other)
        val user = UserBean(id = 2)

        defaultSharedPreference.saveToken(me)
        followUserAndNotify(user)
        assertTrue(user.follow)
        assertEquals(before + 1, fansOf(other))

        // The second call on a bean whose follow is already true unfollows, bringing the count
        // back to before.
        defaultSharedPreference.saveToken(me)
        followUserAndNotify(user)
        assertFalse(user.follow)
        assertEquals(before, fansOf(other))
    }

    @Test
    fun failedFollowRollsBack() = runBlocking {
        // Following oneself is refused by the server: the state flips back.
        defaultSharedPreference.saveToken(token("13800000001"))
        val self = UserBean(id = 1)
        followUserAndNotify(self)
        assertFalse(self.follow)
    }
}
