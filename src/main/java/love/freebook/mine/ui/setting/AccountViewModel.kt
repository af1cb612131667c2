/*
 * View model of the account-and-security screen: observable fields for data binding, plus
 * bindThirdClient, which ties a third-party login to the current user. That call shows the circle
 * loader and calls clientLogin. On success it fetches the user info again and saves it through
 * loginProvider, then toasts and calls block.
 */
package love.freebook.mine.ui.setting

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.core.postToast
import app.mine.api.MineApi
import kotlinx.coroutines.launch
import love.freebook.common.room.entry.UserEntry
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit

/**
 * 账号与安全：the masked phone and the WeChat / QQ / Weibo bindings of the logged-in user, filled
 * by AccountUserObserver.
 */
class AccountViewModel : BaseMvvmViewModel() {
    val accountApi = retrofit.create(MineApi::class.java)

    @JvmField
    val user = ObservableField<UserEntry>()
    @JvmField
    val phone = ObservableField<String>()
    @JvmField
    val wechatName = ObservableField<String>()
    @JvmField
    val wechatBound = ObservableBoolean()
    @JvmField
    val qqName = ObservableField<String>()
    @JvmField
    val qqBound = ObservableBoolean()
    @JvmField
    val weiboName = ObservableField<String>()
    @JvmField
    val weiboBound = ObservableBoolean()

    /**
     * Binds a third-party account to the logged-in user, then reloads the user so the screen shows
     * the new binding.
     */
    fun bindThirdClient(type: String, userId: String, token: String, expiresTime: String, block: () -> Unit) {
        // Nothing happens once isDestroyed is set: no loader and no request.
        if (isDestroyed) return

        circleLoading.postValue(true)
        viewModelScope.launch {
            val result = requestHttp { accountApi.clientLogin(type, userId, token, expiresTime, "1") }
            if (result.isSuccess()) {
                val userInfo = requestHttp { accountApi.getUserInfo() }
                // The loader is hidden before the reload's result is checked, so it closes whether
                // or not that second call succeeds.
                circleLoading.postValue(false)
                if (userInfo.isSuccess()) {
                    // If the reload fails, the previously saved user stays, yet the toast and
                    // block still run, since the bind itself succeeded.
                    loginProvider.saveUser(userInfo.data!!)
                }
                postToast("绑定成功")
                block.invoke()
            }
            // A failed bind hides the loader and toasts result.msg; block is not called.
            result.exception?.let {
                circleLoading.postValue(false)
                postToast(result.msg)
            }
        }
    }
}
