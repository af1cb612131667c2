/*
 * Tests SplashActivity after launch points the app at TestServer, stores the "app_privacy_show"
 * flag and builds the activity. When the flag is false, the PrivacyDialog is shown and nothing
 * starts until its agree button is clicked. That click starts MainActivity, stores the flag as
 * true and finishes the splash. When the flag is true, MainActivity starts and no dialog is added.
 */
package love.freebook.reader.ui.splash

import android.os.Looper
import android.view.View
import love.freebook.core.util.defaultPrefs
import love.freebook.reader.R
import love.freebook.reader.ui.PrivacyDialog
import love.freebook.reader.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestServer
import testing.awaitMain
import testing.nextStartedActivity

/** 启动页首次显示隐私弹窗，关闭即同意并进入首页；已同意时直接进入 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launch(privacyAccepted: Boolean): SplashActivity {
        TestServer.use()
        // commit() writes synchronously, so the activity reads this value during setup().
        defaultPrefs.edit().putBoolean("app_privacy_show", privacyAccepted).commit()
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    @Test
    fun firstRunAsksPrivacyThenOpensMain() {
        val splash = launch(false)
        // Runs pending main-looper tasks so that the dialog fragment is added before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.findFragmentByTag("PrivacyDialog") as PrivacyDialog
        // Waits up to 1000 ms and expects no activity to start while the dialog is open.
        assertNull(nextStartedActivity(1000))
        dialog.requireView().findViewById<View>(R.id.privacyAgree).performClick()
        assertEquals(MainActivity::class.java.name, nextStartedActivity()?.component?.className)
        assertTrue(defaultPrefs.getBoolean("app_privacy_show", false))
        // 打开首页 800ms 后关闭启动页
        assertTrue(awaitMain { splash.isFinishing.takeIf { it } } == true)
    }

    @Test
    fun acceptedPrivacyOpensMainWithoutDialog() {
        val splash = launch(true)
        assertEquals(MainActivity::class.java.name, nextStartedActivity()?.component?.className)
        assertNull(splash.supportFragmentManager.findFragmentByTag("PrivacyDialog"))
    }
}
