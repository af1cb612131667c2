package app.core

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceDelegateTest {

    @Test
    fun defaultUntilStoredThenStoredValue() {
        // the preferences outlive a test: start from none stored
        love.freebook.core.util.defaultPrefs.edit().remove("apiBaseUrl").remove("appDownloadUrl").commit()
        // With nothing stored, both properties read their defaults.
        assertEquals("http://novel.sina.cn/", AppConfig.apiBaseUrl)
        assertEquals("", AppConfig.appDownloadUrl)
        // Setting a property writes to the preferences, and the reads below come back from there.
        AppConfig.apiBaseUrl = "http://127.0.0.1:1/"
        AppConfig.appDownloadUrl = "http://127.0.0.1:1/app"
        assertEquals("http://127.0.0.1:1/", AppConfig.apiBaseUrl)
        assertEquals("http://127.0.0.1:1/app", AppConfig.appDownloadUrl)
        testing.TestServer.use() // later tests of the run talk to the stand-in again
    }
}
