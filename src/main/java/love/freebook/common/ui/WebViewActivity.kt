/*
 * Shows a web page in a WebView and links it to the app through a JavaScript bridge. start() puts
 * the address in the "url" extra, and bindView reads it, picks a toolbar title, sets up the
 * WebView and loads the page. The page posts JSON through window.bdCallHandler.postMessage, which
 * is handed to JsonApiRunner on the UI thread, and handleJsCall turns an api name into an action.
 * Replies go back through callJs, which runs window.bdJsBridge.invokeCalback in the page. onPause
 * and onResume also report visibility to the page through callJs.
 */
package love.freebook.common.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import cn.sharesdk.wechat.friends.Wechat
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import app.common.ComplaintUrls
import app.core.AppConfig
import app.core.getVersionName
import h.a.d.support.Logger
import app.core.util.DebouncedClickListener
import app.ui.binding.WebViewBinding
import app.ui.click.RouteNavigator
import app.web.BrowserWebViewClient
import app.web.JsonApiRunner
import app.web.ProgressChromeClient
import java.util.concurrent.TimeUnit
import love.freebook.common.R
import love.freebook.common.bean.share.ShareBean
import love.freebook.common.dialog.ShareDialog
import love.freebook.common.handler.ShareHandler
import love.freebook.common.room.entry.UserEntry
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.core.util.defaultSharedPreference
import org.json.JSONObject

@Route(path = "/common/webview")
class WebViewActivity : BaseMvvmActivity<WebViewBinding, WebViewModel>() {

    /**
     * Read once, on first access. A missing intent or extra gives an empty string, and that empty
     * string is what gets loaded.
     */
    private val urlLazy by lazy { intent?.getStringExtra("url") ?: "" }
    val url
        get() = urlLazy

    override val layoutId3 = R.layout.common_activity_webview

    override val viewModelId = 6

    override fun bindView(view: View) {
        // The two fixed addresses must match exactly, so the service address with a query string
        // appended gets no title. The complaint path is matched by prefix. A null result skips the
        // ?.let and leaves the toolbar title unchanged.
        run {
            url.let {
                when {
                    it == "https://web.reader.example/pages/about/service.html" -> {
                        "服务条款"
                    }
                    it == "https://web.reader.example/pages/about/privacy.html" -> {
                        "隐私政策"
                    }
                    it.startsWith(ComplaintUrls.complaintPath) -> {
                        "投诉"
                    }
                    else -> {
                        null
                    }
                }
            }

        }?.let { binding.toolbar?.setTitleText(it) }

        // All settings are applied before loadUrl so that the first load already uses them.
        binding.webView.also { webView ->
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.setSupportZoom(true)
            webView.settings.domStorageEnabled = true

            webView.settings.builtInZoomControls = true
            webView.settings.displayZoomControls = false
            webView.settings.loadsImagesAutomatically = true
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView.settings.allowContentAccess = true
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.domStorageEnabled = true
            webView.settings.saveFormData = true
            webView.settings.setSupportMultipleWindows(false)

            webView.settings.setAppCacheEnabled(true)
            webView.settings.savePassword = false


            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            // Appends the app's version name to the default user agent, so the server can tell
            // requests from this app.
            webView.settings.userAgentString = webView.settings.userAgentString + " " + "ReaderApp/${getVersionName()}"
            webView.setHorizontalScrollbarOverlay(true)
            webView.isHorizontalScrollBarEnabled = false
            webView.overScrollMode = View.OVER_SCROLL_NEVER
            webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webView.requestFocus()

            webView.loadUrl(url)

        }
        // A tap on contentView hides it and reloads the url from the intent, not the page's
        // current address. The debounce ignores repeat taps within 500 ms.
        binding.contentView.run {
            setOnClickListener(
                DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
                    it.visibility = View.GONE
                    binding.webView.loadUrl(url)
                }
            )
        }

        binding.webView.setWebViewClient(BrowserWebViewClient(this))
        binding.webView.setWebChromeClient(ProgressChromeClient(this))
        // The page reaches JsBridge under the name window.bdCallHandler.
        binding.webView.addJavascriptInterface(JsBridge(), "bdCallHandler")
    }

    companion object {
        // Handles a message posted by the page through the JS bridge
        @JvmStatic
        fun handleJsCall(
            activity: WebViewActivity,
            api: String,
            callback: String,
            data: JSONObject?,
        ) {
            // An unknown api name matches no branch, so nothing happens and no callback is
            // answered.
            when (api) {
                "getVersion" -> {
                    activity.callJs(callback, getVersionName())
                }
                "setToolbarVisibility" -> {
                    // Only the exact string "true" shows the toolbar. Any other value, a missing
                    // key or null data hides it.
                    val show = data?.optString("show")
                    activity.binding.toolbar.visibility = if (show == "true") View.VISIBLE else View.GONE
                }
                "appLogin" -> {
                    // The reply is sent only once the login callback runs, and it uses the user
                    // that the callback passes in.
                    loginProvider.requireLogin(activity) {
                        activity.callJs(callback,  activity.getUserInfo(it).toString())
                    }
                }
                "getUserInfo" -> {
                    activity.callJs(callback, activity.getUserInfo().toString() )
                }
                "bridgeReady" -> {
                    // Always answers on the fixed name "loginState" and ignores the callback
                    // argument.
                    val result = JSONObject()
                    // Only a page from the app's own H5 domain gets the token
                    val origin = { url: String? -> Uri.parse(url ?: "").run { "$scheme://$authority" } }
                    val own = origin(activity.binding.webView.url) == origin(AppConfig.h5Domain)
                    // A page from another origin gets an empty token. So does any page when no
                    // token is stored.
                    result.put("token", if (own) defaultSharedPreference.token ?: "" else "")
                    val data1 = result.toString()
                    activity.callJs("loginState",data1)
                }
                "quitWebview" -> {
                    activity.finish()
                }
                "appShare" -> {
                    ShareDialog.Companion.show(activity.supportFragmentManager,ShareBean(data))
                }
                "appRoute" -> {
                    // Null data stops here without navigating. Missing keys fall back to the opt
                    // defaults: 0 for the numbers and "" for url.
                    data ?: return
                    val ct = data.optInt("ct")
                    val id = data.optLong("id")
                    val url = data.optString("url")
                    val vt = data.optString("vt")
                    val sid = data.optLong("sid")
                    RouteNavigator.navigate(ct,id,url)
                }
                "appTitle"->{
                    activity.binding.toolbar?.run {
                        // Null data or a missing title key sets an empty title.
                        setTitleText(data?.optString("title") ?: "")
                    }
                }
                "appSingleShare" -> {
                    val shareData = ShareBean(data)
                    // If the share data names no platform, WeChat is used.
                    ShareHandler.share(shareData, shareData.platformName ?: Wechat.NAME)
                }
            }
        }

        /**
         * 启动远程网页的方法
         */
        fun start(context: Context, url: String?){
            // A null or empty url starts nothing and reports nothing.
            if(url.isNullOrEmpty()){
                return
            }
            context.startActivity(Intent(context, WebViewActivity::class.java)
                .putExtra("url", url)
            )
        }

        @JvmStatic
        fun isBlankPage(activity: WebViewActivity): Boolean {
            // True only when the current address is exactly about:blank. A null address gives
            // false.
            return "about:blank" == activity.binding.webView?.url
        }
    }

    inner class JsBridge {
        @Suppress("UNUSED")
        @JavascriptInterface
        fun postMessage(json: String) {
            Logger.error("bdjsbridge", "postMessage $json")
            runOnUiThread(JsonApiRunner(json, this@WebViewActivity))
        }
    }

    /**
     * Any exception is printed and swallowed, so a failed call never reaches the caller.
     */
    fun callJs(callname: String, args: String) {
        try {
            // args goes into a single-quoted JS string literal
            val quotedArgs = args.replace("\\", "\\\\").replace("'", "\\'")
            binding.webView.loadUrl("javascript:window.bdJsBridge.invokeCalback('$callname','$quotedArgs')")
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
    /**
     * The user defaults to the current logged-in value. A null user gives an empty object, which
     * becomes "{}" after toString.
     */
    fun getUserInfo(user: UserEntry? = loginProvider.value()) = user?.run {
            JSONObject().apply {
                put("avatar",   avatar   )
                put("bind_tel" ,bind_tel    )
                put("intro",    intro   )
                put("nickname" ,   nickname )
                put("status"  , status  )
                put("uid" ,   uid )
                put("user_role",user_role)
            }
        }?:JSONObject()


    override fun onPause() {
        super.onPause()
        // Sends {"state":"hidden"} on pause, and onResume sends "visible", so the page can track
        // whether it is on screen.
        callJs("visibilityState", JSONObject().also {
            it.put("state","hidden")
        }.toString())
    }
    override fun onResume() {
        super.onResume()
        callJs("visibilityState", JSONObject().also {
            it.put("state","visible")
        }.toString())
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.toolbar)
            statusBarDarkFont(true)
            navigationBarColor(R.color.toolbar)
            navigationBarDarkIcon(true)
            keyboardEnable(true)
            // The window pans instead of resizing when the keyboard opens, and the keyboard starts
            // hidden.
            keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            init()
        }
    }
}
