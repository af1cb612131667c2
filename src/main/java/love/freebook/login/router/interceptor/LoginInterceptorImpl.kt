/*
 * Routing interceptor that stops navigation to pages flagged as login-only while no user is logged
 * in, and replays that navigation after login.
 */
package love.freebook.login.router.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.util.defaultSharedPreference

@Interceptor(name = "login", priority = 1)
class LoginInterceptorImpl: IInterceptor {
    override fun init(context: Context) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Bit 1 of the route extra marks pages that need a logged-in user
        when("${postcard.extra}".toInt() and 1) {
            // For example, extra 5 gives 5 and 1 = 1 and is checked, while extra 4 gives 0 and
            // passes straight through.
            1 -> {
                if(defaultSharedPreference.token == null && !loginProvider.isLoggedIn()) {
                    // Either a stored token or a logged-in user lets the page open; otherwise the
                    // same path and extras are rebuilt into a new navigation once login completes,
                    // and the current navigation is interrupted.
                    loginProvider.requireLogin(null) {
                        ARouter.getInstance().build(postcard.path).with(postcard.extras).navigation()
                    }
                    callback.onInterrupt(null)
                } else {
                    callback.onContinue(postcard)
                }
            }
            else -> callback.onContinue(postcard)
        }
    }
}
