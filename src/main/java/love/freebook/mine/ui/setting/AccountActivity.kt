/*
 * Shows the account and security screen at /mine/account, where the user changes the phone number
 * or binds a WeChat, QQ or Weibo account. bindView first ties two observers to the activity's
 * lifecycle, one on the login provider's user data and one on the view model's circleLoading. It
 * then wires the phone row to the modify-phone route and each social row to a third-party sign-in.
 * A successful sign-in reaches loginCallback, which hands the result to viewModel.bindThirdClient.
 */
package love.freebook.mine.ui.setting

import android.view.View
import h.a.c.share.EmptyShareDialog
import app.share.login.ShareLogin
import h.a.d.support.Logger
import app.core.postToast
import app.core.util.DebouncedClickListener
import app.databinding2.AccountBinding
import app.image2.AccountSwitchObserver
import app.image2.AccountUserObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.TimeUnit
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R

@Route(name = "账号与安全", path = "/mine/account")
class AccountActivity : BaseMvvmActivity<AccountBinding, AccountViewModel>() {
    companion object {
        const val defaultFlag = 0
    }

    // Data binding variable id of the view model
    override val viewModelId: Int get() {
        return 6
    }

    override val layoutId3: Int get() {
        return R.layout.mine_activity_account
    }

    @JvmField
    val loadingDialog : EmptyShareDialog = EmptyShareDialog()
        .apply {
            setEnableCancel(false)
        }

    override fun bindView(view: View) {

        // Both observers get this activity as LifecycleOwner, so they receive updates only while
        // it is active.
        loginProvider.getUserLiveData().observe(this, AccountUserObserver(this))
        viewModel.circleLoading.observe(this, AccountSwitchObserver(this))

        binding.phoneLayout.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            ARouter.getInstance().build("/mine/modifyphone").navigation()
        })
        binding.wechatLayout.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            // If the bound flag is already true, no sign-in starts and only a toast says the
            // account is already bound. The QQ and Weibo rows follow the same rule.
            if(!viewModel.wechatBound.get())  {
                ShareLogin.loginBySource("weixin", loginCallback)
            }else {
                postToast("已经绑定过微信了")
            }
        })
        binding.qqLayout.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
           if (!viewModel.qqBound.get()) {
                ShareLogin.loginBySource("qq", loginCallback)
            } else {
                postToast("已经绑定过QQ了")
            }
        })

        // The Weibo row is found by id on the root view, not through a binding property.
        binding.root.findViewById<View>(R.id.weiboLayout).setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            if (!viewModel.weiboBound.get()) {
                ShareLogin.loginBySource("weibo", loginCallback)
            } else {
                postToast("已经绑定过微博了")
            }
        })
    }

    /**
     * All three social rows share this callback, so the type argument is the only thing telling
     * bindThirdClient which provider signed in.
     */
    private val loginCallback = object : ShareLogin.LoginCallback {
        override fun onSuccess(userId: String, token: String, expiresTime: String?, type: String?) {
            Logger.d("lisi", "login_type:  $type")
            Logger.d("lisi", "userId:  $userId")
            // Only the token is masked; the type, user id and expiry time are logged as they are.
            Logger.d("lisi", "token:  ***")
            Logger.d("lisi", "expires_time:  $expiresTime")
            // type and expiresTime fall back to empty strings, so a provider result missing either
            // still reaches the binding.
            viewModel.bindThirdClient(type.orEmpty(), userId, token, expiresTime.orEmpty()) {

            }
        }

        override fun cancel() {
        }

        override fun onFailure() {
        }

    }
}
