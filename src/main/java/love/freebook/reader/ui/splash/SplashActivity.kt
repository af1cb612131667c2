/*
 * Launch screen that fetches remote config in the background and then forwards to the main screen.
 * It forwards once the privacy dialog is dismissed, or right away when the stored flag shows the
 * dialog was handled before. Navigation is scheduled by one onDismiss lambda, which is either
 * called directly or handed to the dialog's listener together with the preference holding that
 * flag.
 */
package love.freebook.reader.ui.splash

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import love.freebook.core.base.BaseActivity
import app.core.dpToPx
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp
import app.core.util.PreferenceDelegate
import love.freebook.reader.R
import app.api.config.ConfigService
import app.splash.listeners.PrivacyDismissListener
import love.freebook.reader.ui.PrivacyDialog
import me.jessyan.autosize.internal.CancelAdapt

class SplashActivity : BaseActivity(), CancelAdapt {

    /**
     * Holds the pending navigation. Each onDismiss call cancels it and replaces it, so only the
     * latest jump runs.
     */
    private var jumpJob: Job? = null


    override val layoutId3 = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }



    override fun bindView(view: View) {
        // When the activity is not the root of its task, the splash closes at once instead of
        // running the start flow again.
        if (!isTaskRoot) {
            finish()
        } else {
            // Below API 23 the bottom view fades in over 300 ms, with its bottom margin cut by 30
            // dp when a navigation bar is present.
            if (Build.VERSION.SDK_INT < 23) {
                findViewById<View>(R.id.bottom).apply {
                    if (ImmersionBar.hasNavigationBar(this@SplashActivity)) {
                        layoutParams.let {
                            it as ViewGroup.MarginLayoutParams
                            val height = dpToPx(30)
                            it.bottomMargin = it.bottomMargin - height
                        }
                    }
                    visibility = View.VISIBLE
                    alpha = 0f
                    animate()
                        .alpha(1f)
                        .setDuration(300L)
                        .start()
                }
            }

            // 获取配置
            lifecycleScope.launch{
                // The config request is tied to the activity's scope, and navigation does not wait
                // for it to finish.
                requestHttp(
                ) {
                    retrofit.create(ConfigService::class.java).fetchConfig()
                }
            }

            val onDismiss: (immediately: Boolean) -> Unit =
                { immediately: Boolean ->
                    val delayMills = if (immediately) 0L else 500L
                    runCatching { jumpJob?.cancel() }
                    jumpJob = lifecycleScope.launchWhenResumed {
                        delay(delayMills)
                        goMain()

                        // 关闭欢迎页
                        delay(800L)
                        // The splash finishes 800 ms after the main screen is started; cancelling
                        // jumpJob before then also skips this finish.
                        finish()
                    }
                }

            // Boolean stored under app_privacy_show with a default of false; the same delegate is
            // passed to the dialog's listener.
            val privacyPreference = PreferenceDelegate<Boolean>("app_privacy_show", false, null, 4)
            var privacy: Boolean by privacyPreference

            // The flag is not set yet, so navigation waits for the dialog's listener, which
            // receives onDismiss and the preference.
            if (!privacy) {
                val dialog = PrivacyDialog()
                dialog.dismissListener =
                    PrivacyDismissListener(onDismiss, privacyPreference)
                dialog.showSafely(supportFragmentManager)
            } else {
                // The flag is already set, so navigation starts after the normal 500 ms delay.
                onDismiss(false)
            }
        }
    }


    private fun goMain() {
        ARouter.getInstance().build("/app/main").navigation(this)
    }
}
