/*
 * Drives the login screen under Robolectric against a server whose sent SMS codes the tests can
 * read back with lastSmsCode. Each test opens LoginActivity through open(), then types into the
 * bound views and waits on toasts, started intents and the login provider. The phone test checks
 * three things: an incomplete number keeps the button disabled, a wrong code saves no token, and
 * the right code finishes the screen with the phone stored. The third-party tests set a Weibo
 * account on ShareSDK and follow the BindPhoneActivity the screen starts. One of them binds a
 * phone and hands the result back so the login completes.
 */
package love.freebook.login

import android.app.Activity
import android.content.Intent
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import love.freebook.common.router.provider.loginProvider
import love.freebook.common.ui.titleOf
import love.freebook.core.util.defaultSharedPreference
import love.freebook.login.ui.BindPhoneActivity
import love.freebook.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Setup alone does not mean the screen is ready, so open() waits until the binding has put a
     * click listener on loginButton. A performClick before that would do nothing.
     */
    private fun open(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        await("login screen") { activity.binding.loginButton.hasOnClickListeners() }
        return activity
    }

    @Test
    fun phoneAndSmsCodeLogIn() {
        val server = startSession()
        val tel = "13800000003"
        val activity = open()
        val b = activity.binding
        b.agreementText.performClick()
        // The agreement link starts a page, and titleOf reads that page's title from the intent
        // Robolectric recorded.
        assertEquals("服务条款", titleOf(shadowOf(activity).nextStartedActivity))
        // the phone goes into codeInput, the code into phoneInput (the names are the binding's)
        b.codeInput.setText("1380000000")
        // Ten digits are one short of the eleven-digit number used below, so the button must stay
        // disabled.
        await("binding") { !b.loginButton.isEnabled }
        b.codeInput.setText(tel)
        await("phone accepted") { b.loginButton.isEnabled }
        b.loginButton.performClick()
        // A sent code shows in two ways: the server holds a code for this number, and the app
        // toasts. The button then shows a countdown beginning with 剩余.
        await("sms") { server.lastSmsCode(tel) != null }
        await("toast") { lastToast() == "验证码已发送" }
        assertTrue(b.loginButton.text.startsWith("剩余"))
        val code = server.lastSmsCode(tel)!!

        // This picks a code sure to differ from the real one. If the server sent 0000 the test
        // types 1111, otherwise it types 0000.
        b.phoneInput.setText(if (code == "0000") "1111" else "0000")
        await("code entered") { b.sendCodeButton.isEnabled }
        b.sendCodeButton.performClick()
        await("refusal") { lastToast() == "验证码错误或已过期" }
        // A refused code must leave no token saved.
        assertNull(defaultSharedPreference.token)

        b.phoneInput.setText(code)
        Thread.sleep(600) // the buttons drop taps within 500 ms of the last one
        b.sendCodeButton.performClick()
        // Success both finishes the activity and marks the provider logged in. The stored user's
        // bind_tel must then be the typed number.
        await("login") { activity.isFinishing && loginProvider.isLoggedIn() }
        assertNotNull(defaultSharedPreference.token)
        assertEquals(tel, loginProvider.value()!!.bind_tel)
    }

    @Test
    fun thirdPartyLoginBindsPhone() {
        val server = startSession()
        val activity = open()
        // With no WeChat installed, tapping passwordToggleButton only toasts the not-installed
        // message. clearCodeButton likewise ends in Weibo's not-installed message until an account
        // is set on its platform.
        activity.binding.passwordToggleButton.performClick()
        await("wechat") { lastToast() == "您的微信版本过低或未安装微信，需要安装微信才能使用" }
        activity.binding.clearCodeButton.performClick()
        await("weibo") { lastToast()?.endsWith("client is not installed") == true }

        // the account Weibo's client authorizes: a new account needs a phone
        ShareSDK.getPlatform(SinaWeibo.NAME).setAccount("wb-1001", "wb-access", 7_200_000L)
        // This waits out the tap guard, since clearCodeButton was tapped moments ago.
        Thread.sleep(600)
        activity.binding.clearCodeButton.performClick()
        // A new third-party account has no phone, so instead of finishing, the login screen starts
        // a screen for a result.
        await("bind screen") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BindPhoneActivity::class.java.name, request.component!!.className)

        // The bind screen is built from the very intent the login screen started, so every extra
        // it carries reaches BindPhoneActivity.
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, request).setup().get()
        await("bind screen bound") { bind.binding.confirmButton.hasOnClickListeners() }
        val tel = "13900000009"
        bind.binding.codeInput.setText(tel)
        await("phone accepted") { bind.binding.confirmButton.isEnabled }
        bind.binding.confirmButton.performClick()
        await("sms") { server.lastSmsCode(tel) != null }
        bind.binding.phoneInput.setText(server.lastSmsCode(tel))
        await("code entered") { bind.binding.sendCodeButton.isEnabled }
        bind.binding.sendCodeButton.performClick()
        await("bound") { bind.isFinishing }
        // The bind screen reports the phone back as RESULT_OK with a tel extra.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)
        val result: Intent = shadowOf(bind).resultIntent
        assertEquals(tel, result.getStringExtra("tel"))

        // Robolectric does not pass results between activities by itself. receiveResult feeds the
        // bind result to the login screen, which then completes the Weibo login with that phone.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
        await("login") { activity.isFinishing && loginProvider.isLoggedIn() }
        assertEquals(tel, loginProvider.value()!!.bind_tel)
        // The stored user carries both the bound phone and a Weibo nickname, and a non-empty token
        // is saved.
        assertNotNull(loginProvider.value()!!.wb_nickname)
        assertFalse(defaultSharedPreference.token.isNullOrEmpty())
    }

    @Test
    fun thirdPartyLoginWithoutExpiryTime() {
        startSession()
        val activity = open()
        // a client that reports no expiry time: ShareLogin hands on null for it
        ShareSDK.getPlatform(SinaWeibo.NAME).setAccount("wb-1002", "wb-access", 0L)
        activity.binding.clearCodeButton.performClick()
        // The test passes only if a zero expiry still reaches the bind screen rather than stopping
        // the login.
        await("bind screen") { shadowOf(activity).peekNextStartedActivityForResult() != null }
    }
}
