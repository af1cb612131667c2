/*
 * Drives WebViewActivity under Robolectric through its JavaScript bridge. Each test opens the
 * activity by the "/common/webview" route and hands a JSON message to the object registered as
 * bdCallHandler. It then reads the reply back from the web view's last loaded URL, which answer
 * unwraps into plain text or JSON. The tests cover user info, the version, the login state pushed
 * to the page according to its origin, toolbar title and visibility, an unknown call, closing the
 * page and a login started by the page.
 */
package love.freebook.common.ui

import android.content.Intent
import android.view.View
import app.api.config.ConfigService
import app.core.AppConfig
import app.core.getVersionName
import app.ui.binding.WebViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.runBlocking
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.util.defaultSharedPreference
import love.freebook.mine.logOut
import love.freebook.mine.ui.setting.launch
import love.freebook.mine.ui.setting.logIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestServer
import testing.nextStartedActivity

/** The title the web view gives the page that [page] opens. */
fun titleOf(page: Intent): String? =
    (launch<WebViewActivity>(page).binding as WebViewBinding).toolbar.titleView?.text?.toString()

/** The page posts {apiname, callname, data} to bdCallHandler; answers come back as javascript: calls. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    // The route is fired through ARouter rather than a hand-built Intent, and nextStartedActivity
    // picks up the Intent it started, so the activity receives the "url" extra exactly as the
    // route puts it; TestServer.use() runs before anything is routed.
    private fun open(url: String): WebViewActivity {
        TestServer.use()
        ARouter.getInstance().build("/common/webview").withString("url", url).navigation()
        return launch(nextStartedActivity())
    }

    // api and call are quoted inside the message, but data is inserted raw, so it must already be
    // valid JSON (default "{}"). The return value is only the bridge's reply when the call loaded
    // one; for calls with no reply it is whatever URL was loaded last.
    private fun WebViewActivity.post(api: String, call: String, data: String = "{}"): String {
        val web = (binding as WebViewBinding).webView
        val bridge = shadowOf(web).getJavascriptInterface("bdCallHandler") as WebViewActivity.JsBridge
        bridge.postMessage("""{"apiname":"$api","callname":"$call","data":$data}""")
        return shadowOf(web).lastLoadedUrl
    }

    // For call "cb1" the prefix is "javascript:window.bdJsBridge.invokeCalback('cb1','"; after the
    // prefix and the closing "')" are removed, \' becomes ' and then \\ becomes \, turning the
    // single-quoted JavaScript string back into its text. The assertion message is the whole js,
    // so a failure shows what actually arrived.
    private fun answer(js: String, call: String): String {
        val prefix = "javascript:window.bdJsBridge.invokeCalback('$call','"
        assertTrue(js, js.startsWith(prefix))
        return js.removePrefix(prefix).removeSuffix("')").replace("\\'", "'").replace("\\\\", "\\")
    }

    @Test
    fun pageAsksForUserInfoAndVersion() {
        // A user must be logged in before the page opens, so getUserInfo has someone to answer
        // with.
        logIn("13800000037")
        // the app's own H5 domain comes with the config, as the splash screen fetches it
        runBlocking { requestHttp { retrofit.create(ConfigService::class.java).fetchConfig() } }
        // The page sits on the H5 domain the config request just filled in; the token check below
        // depends on the page having that origin.
        val page = AppConfig.h5Domain + "index.html"
        val web = open(page)
        assertEquals(page, web.url)
        val user = JSONObject(answer(web.post("getUserInfo", "cb1"), "cb1"))
        assertEquals("13800000037", user.getString("bind_tel"))
        assertEquals(getVersionName(), answer(web.post("getVersion", "cb2"), "cb2"))
        // Robolectric's url is the last loadUrl, the bridge's javascript: answers included
        val webView = (web.binding as WebViewBinding).webView
        webView.loadUrl(page)
        // bridgeReady is answered on the fixed callback "loginState", whatever call name the page
        // sent ("x" here).
        val state = JSONObject(answer(web.post("bridgeReady", "x"), "loginState"))
        assertEquals(defaultSharedPreference.token, state.getString("token"))
        // a page of another origin, reached by navigation, is not given the token
        webView.loadUrl("https://other.example/index.html")
        // The same bridgeReady message after navigating away must yield an empty token string
        // rather than the saved one.
        assertEquals("", JSONObject(answer(web.post("bridgeReady", "x"), "loginState")).getString("token"))
    }

    @Test
    fun pageSetsTitleHidesToolbarAndQuits() {
        val web = open("file:///android_asset/none.html")
        val b = web.binding as WebViewBinding
        web.post("appTitle", "t", """{"title":"活动"}""")
        assertEquals("活动", b.toolbar.titleView!!.text.toString())
        // "show" is sent as the string "false", not a JSON boolean.
        web.post("setToolbarVisibility", "v", """{"show":"false"}""")
        assertEquals(View.GONE, b.toolbar.visibility)
        // An unknown apiname must not throw or close the page; the quit call that follows still
        // has to work.
        web.post("nosuch", "n")
        web.post("quitWebview", "q")
        assertTrue(web.isFinishing)
    }

    @Test
    fun appLoginAnswersWithTheLoggedInUser() {
        // Logged out first, so appLogin has no user to answer with at once.
        logOut()
        val web = open("file:///android_asset/none.html")
        web.post("appLogin", "cb")
        logIn("13800000038", TestServer.server) // the same session: the page's login callback stays
        // Read from the web view directly: post returned before the login, and the reply on
        // callback "cb" only arrives once logIn has completed.
        val user = JSONObject(answer(shadowOf((web.binding as WebViewBinding).webView).lastLoadedUrl, "cb"))
        assertEquals("13800000038", user.getString("bind_tel"))
    }
}
