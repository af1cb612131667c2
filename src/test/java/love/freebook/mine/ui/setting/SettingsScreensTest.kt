/*
 * Exercises the mine module's settings screens: account deletion, cache clearing, logout,
 * third-party binding, phone change, push switches, the about page and saving the feedback QR
 * image. The top-level helpers do the plumbing. logIn drives LoginViewModel through an SMS login,
 * and route navigates a path with ARouter. launch builds whichever activity an intent names, and
 * confirm taps through a CommonAlertDialog. Every test but the feedback one first logs in with its
 * own phone number. Each then reaches screens through route, or by building the activity the
 * previous screen started.
 */
package love.freebook.mine.ui.setting

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.getAppLabel
import app.core.getVersionName
import app.databinding2.AccountBinding
import app.databinding2.ModifyPhoneBaseBinding
import app.databinding2.SettingsBaseBinding
import app.databinding2.SettingsToolbarBinding
import app.databinding2.SwitchToolbarBinding
import app.databinding2.ToolbarBaseBinding
import app.ui.binding.CommentHeaderBinding
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.wechat.friends.Wechat
import com.alibaba.android.arouter.launcher.ARouter
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.common.router.provider.loginProvider
import love.freebook.common.ui.titleOf
import love.freebook.core.util.defaultSharedPreference
import love.freebook.login.await
import love.freebook.login.lastToast
import love.freebook.login.ui.LoginViewModel
import love.freebook.mine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StandInServer
import testing.TestServer
import testing.awaitMain
import testing.nextStartedActivity
import java.io.File

/** Logs [tel] in through the login view model against the stand-in server. */
fun logIn(tel: String, server: StandInServer = TestServer.use()): StandInServer {
    // These are the steps the login screen takes: set the phone, request a code, read the code the
    // server recorded for that number, then request login with it.
    val vm = LoginViewModel()
    vm.phone.set(tel)
    vm.requestVcode {}
    await("sms code") { server.lastSmsCode(tel) != null }
    vm.code.set(server.lastSmsCode(tel))
    var done = false
    // The callback alone is not enough. The wait also requires the provider's user to carry this
    // phone, so a user left from an earlier login does not satisfy it.
    vm.requestPhone { done = true }
    await("login") { done && loginProvider.value()?.bind_tel == tel }
    return server
}

/**
 * This loads the class named by the intent's component and builds it with that intent. A null
 * intent or component throws. The caller picks T, so a wrong T fails with a ClassCastException
 * where the result is assigned.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent?): T =
    Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent).setup().get()

/** Opens [path] the way the app does: ARouter from the application. */
fun <T : Activity> route(path: String): T {
    TestServer.use()
    ARouter.getInstance().build(path).navigation()
    // navigation() only records the started intent; launch then builds the activity from it.
    return launch(nextStartedActivity())
}

/** Taps the positive button of the shown alert whose title contains [title]; returns the title. */
fun AppCompatActivity.confirm(title: String): String {
    // A dialog can be in the fragment list before its view exists, so the search waits for one
    // whose title matches and whose view is created. timeText in its CommentHeaderBinding is what
    // gets tapped as the positive button.
    val dialog = awaitMain {
        supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>()
            .firstOrNull { it.title!!.contains(title) && it.view != null }
    }!!
    (dialog.binding as CommentHeaderBinding).timeText.performClick()
    return dialog.title!!
}

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /**
     * The wait lets the view model load the user before any row is touched.
     */
    private fun settings(): SettingsActivity = route<SettingsActivity>("/mine/settings").also {
        await("user") { it.viewModel.userEntry.get() != null }
    }

    /**
     * This casts the binding to SettingsBaseBinding for the settings rows. The cast throws if the
     * screen has another layout.
     */
    private val SettingsActivity.b get() = binding as SettingsBaseBinding

    @Test
    fun cancelAccountTwiceConfirmedLogsOutAndServerForgetsTheUser() {
        val tel = "13800000031"
        logIn(tel)
        val uid = loginProvider.value()!!.uid
        val settings = settings()
        settings.b.settingDelete.performClick()
        // Deleting takes two confirmations. The first dialog's title holds the masked phone, with
        // the middle four digits starred: 13800000031 shows as 138****0031.
        assertTrue(settings.confirm("确定要注销账号").contains("138****0031"))
        settings.confirm("请再次确认")
        // Success finishes settings, logs out and toasts, and the token is cleared as well.
        await("cancelled") { settings.isFinishing && !loginProvider.isLoggedIn() && lastToast() == "账号已注销" }
        assertNull(defaultSharedPreference.token)
        logIn(tel) // the number registers anew
        // A different uid shows the server dropped the old account instead of logging back into
        // it.
        assertNotEquals(uid, loginProvider.value()!!.uid)
    }

    @Test
    fun clearCacheEmptiesGlideDiskCacheAndLogoutEndsSession() {
        com.bumptech.glide.Glide.tearDown() // Glide keeps the first test's app (and its cache folder)
        logIn("13800000032")
        val settings = settings()
        // This is Glide's default disk cache folder under cacheDir. The test plants a file there
        // that clearing must remove.
        val cached = File(settings.cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        File(cached, "old.0").writeText("x")
        settings.b.settingCache.performClick()
        // The check is only that the planted file is gone, not that the folder is empty.
        await("cache cleared") { cached.listFiles()!!.none { it.name == "old.0" } && lastToast() == "已清理缓存" }

        settings.b.settingLogout.performClick()
        // Logging out needs the confirmation dialog; afterwards the screen finishes and no token
        // is left.
        settings.confirm("确定要退出登录吗？")
        await("logged out") { settings.isFinishing && !loginProvider.isLoggedIn() }
        assertNull(defaultSharedPreference.token)
    }

    @Test
    fun accountShowsMaskedPhoneAndBindsWeiboAndWechat() {
        logIn("13800000033")
        val settings = settings()
        settings.b.settingAccount.performClick()
        // The account row starts AccountActivity, and launch builds it from the recorded intent.
        val account = launch<AccountActivity>(nextStartedActivity())
        val b = account.binding as AccountBinding
        // The phone is shown masked: 13800000033 becomes 138****0033.
        await("phone") { b.phoneText.text.toString() == "138****0033" }
        assertEquals("账号与安全", b.toolbar.titleView?.text?.toString())
        assertEquals("未绑定", b.weiboText.text.toString())

        // Once an account is set on the Weibo platform the bind goes through. For wb-7788 the row
        // and the stored wb_nickname both read 微博用户7788.
        ShareSDK.getPlatform(SinaWeibo.NAME).setAccount("wb-7788", "wb-access", 7_200_000L)
        val weibo = account.findViewById<View>(R.id.weiboLayout).apply { performClick() }
        await("bound") { account.viewModel.weiboBound.get() }
        assertEquals("微博用户7788", b.weiboText.text.toString())
        assertEquals("微博用户7788", loginProvider.value()!!.wb_nickname)
        // This waits out the tap guard before a second tap, which must only toast that Weibo is
        // already bound.
        Thread.sleep(600)
        weibo.performClick()
        await("toast") { lastToast() == "已经绑定过微博了" }

        // Registering the WeChat package with the shadow package manager lets the WeChat bind
        // proceed; without it the login test shows a tap that only toasts.
        shadowOf(account.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        ShareSDK.getPlatform(Wechat.NAME).setAccount("wx-5566", "wx-access", 7_200_000L)
        b.wechatLayout.performClick()
        await("wechat bound") { b.wechatText.text.toString() == "微信用户5566" }
    }

    @Test
    fun modifyPhoneWithSmsCodeUpdatesStoredUser() {
        val server = logIn("13800000034")
        val account = route<AccountActivity>("/mine/account")
        (account.binding as AccountBinding).phoneLayout.performClick()
        val modify = launch<ModifyPhoneActivity>(nextStartedActivity())
        val b = modify.binding as ModifyPhoneBaseBinding
        val tel = "13900000034"
        // A ten-digit number keeps confirm disabled, and the eleven-digit one enables it.
        b.phoneInput.setText("1390000003")
        await("invalid") { !b.confirmButton.isEnabled }
        b.phoneInput.setText(tel)
        await("valid") { b.confirmButton.isEnabled }
        b.confirmButton.performClick()
        await("sms") { server.lastSmsCode(tel) != null && lastToast() == "验证码已发送" }
        // The countdown starts at 60 seconds as soon as the code is sent.
        assertEquals("剩余60s", b.confirmButton.text.toString())

        // As in the login test, the typed code is chosen to differ from the one the server sent.
        b.codeInput.setText(if (server.lastSmsCode(tel) == "0000") "1111" else "0000")
        await("code") { b.sendCodeButton.isEnabled }
        b.sendCodeButton.performClick()
        await("refusal") { lastToast() == "验证码错误或已过期" }
        // A refused code keeps the screen open.
        assertFalse(modify.isFinishing)

        b.codeInput.setText(server.lastSmsCode(tel))
        Thread.sleep(600)
        b.sendCodeButton.performClick()
        // Success finishes the screen with a toast. The stored user then gets the new phone, and
        // the still-open AccountActivity shows it masked.
        await("bound") { modify.isFinishing && lastToast() == "换绑成功" }
        await("stored") { loginProvider.value()!!.bind_tel == tel }
        await("account shows it") { (account.binding as AccountBinding).phoneText.text.toString() == "139****0034" }
    }

    @Test
    fun pushSwitchesAndAboutLinks() {
        logIn("13800000035")
        val settings = settings()
        settings.b.settingPush.performClick()
        val push = launch<MinePushActivity>(nextStartedActivity())
        val p = push.binding as SwitchToolbarBinding
        // Flipping the notification switch toasts its new state, so the expected text is built
        // from isChecked after the flip.
        p.switchNight.isChecked = !p.switchNight.isChecked
        assertEquals("消息通知开关- ${p.switchNight.isChecked}", ShadowToast.getTextOfLatestToast())
        p.switchLike.isChecked = !p.switchLike.isChecked

        settings.b.settingAbout.performClick()
        val about = launch<AboutActivity>(nextStartedActivity())
        val a = about.binding as ToolbarBaseBinding
        // About shows the app label, and 版本 V followed by the version name, both read through
        // getAppLabel and getVersionName.
        assertEquals(getAppLabel(), a.weixinText.text.toString())
        assertEquals("版本 V${getVersionName()}", a.versionText.text.toString())
        a.websiteText.performClick()
        // The two about links open pages whose titles are read from the started intents.
        assertEquals("服务条款", titleOf(shadowOf(about).nextStartedActivity))
        a.qqText.performClick()
        assertEquals("隐私政策", titleOf(shadowOf(about).nextStartedActivity))
    }

    @Test
    fun feedbackSavesQrImageToGallery() {
        // The feedback screen is opened without logging in.
        val feedback = route<FeedbackActivity>("/mine/feedback")
        val b = feedback.binding as SettingsToolbarBinding
        b.actionText.performClick()
        await("saved") { lastToast() == "图片已保存到相册" }
        val app = RuntimeEnvironment.getApplication()
        val columns = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.IS_PENDING)
        // The last image row in MediaStore is taken as the saved one. Its display name must end in
        // _100.PNG, and IS_PENDING must be 0, meaning the insert was completed.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)!!.use {
            assertTrue(it.moveToLast())
            assertTrue(it.getString(0).endsWith("_100.PNG"))
            assertEquals(0, it.getInt(1))
        }
    }
}
