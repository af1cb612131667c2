/*
 * Drives phone and third-party sign-in for a data-bound screen whose inputs are ObservableFields.
 * Each request runs in viewModelScope through requestHttp. A successful login stores the returned
 * token, then requestUserInfo fetches the profile, saves it, broadcasts EventLogin and finally
 * calls the caller's callback. On an exception, the loading indicator is cleared and the response
 * message is shown as a toast.
 */
package love.freebook.login.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import app.core.postToast
import app.login.api.LoginApi
import love.freebook.common.bus.event.EventLogin
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.util.defaultSharedPreference

class LoginViewModel : BaseMvvmViewModel() {
    //电话验证
    val phoneValid = ObservableField<Boolean>()
    /**
     * Set to true only when both phone and code are non-null.
     */
    val codeValid = ObservableField<Boolean>()

    //电话号码
    val phone = ObservableField<String>()

    //短信验证码
    val code = ObservableField<String>()

    /**
     * Created once per ViewModel from the shared retrofit instance and used by every request
     * below.
     */
    val loginService = retrofit.create(LoginApi::class.java)


    //电话验证码登录按钮是否可用
    fun refreshInputState() {
        // Only null is tested, so an empty string such as "" still sets the matching flag to true.
        phone.get()?.let {
            phoneValid.set(true)
            code.get()?.let {
                codeValid.set(true)
            } ?: let {
                codeValid.set(false)
            }
        } ?: let {
            phoneValid.set(false)
            codeValid.set(false)
        }
    }


    /**
     * 请求用户信息
     */
    fun requestUserInfo(success: () -> Unit) {
        // After destruction no request is sent, and success never runs.
        if (isDestroyed) return
        viewModelScope.launch {
            val userInfoResponse = requestHttp { loginService.getUserInfo() }
            if (userInfoResponse.isSuccess()) {
                circleLoading.postValue(false)
                // 保存用户信息
                loginProvider.saveUser(userInfoResponse.data!!)
                postToast("登录成功")
                //发送登录信息更新事件
                LiveEventBus.get(EventLogin::class.java.name, EventLogin::class.java)
                    .post(EventLogin(userInfoResponse.data!!))
                success()
            }
            // The failure path clears the token saved just before by requestPhone or
            // requestThirdClient, so a login whose profile fetch fails keeps no stored token.
            if (userInfoResponse.exception != null) {
                circleLoading.postValue(false)
                // 用户信息请求不成功，清空token
                defaultSharedPreference.saveToken(null)
                postToast(userInfoResponse.msg.toString())
            }
        }
    }

    /**
     * 验证码登录
     */
    fun requestPhone(block: () -> Unit) {
        viewModelScope.launch {
            val bindTelResponse =
                requestHttp { loginService.telLogin(phone.get()!!, code.get()!!) }
            if (bindTelResponse.isSuccess()) {
                // The token is saved before requestUserInfo runs, so a failed profile fetch can
                // clear it again.
                defaultSharedPreference.saveToken(bindTelResponse.data!!.token)
                // Block runs only after the profile request succeeds, not directly on a successful
                // login response.
                requestUserInfo {
                    block()
                }

            }
            if (bindTelResponse.exception != null) {
                circleLoading.postValue(false)
                postToast(bindTelResponse.msg.toString())
            }
        }
    }

    /**
     * 第三方登录，未绑定手机时调用 block
     */
    fun requestThirdClient(
        type: String,
        userId: String,
        accessToken: String,
        expiresTime: String,
        block: () -> Unit,
        success: () -> Unit
    ) {
        viewModelScope.launch {
            val bindTelResponse =
                requestHttp {
                    loginService.clientLogin(type, userId, accessToken, expiresTime)
                }
            if (bindTelResponse.isSuccess()) {
                defaultSharedPreference.saveToken(bindTelResponse.data!!.token)
                // A value of 0 means no phone is bound: the token is kept, no profile is fetched,
                // and block lets the caller continue.
                if (bindTelResponse.data!!.is_bind_tel == 0) {
                    block()
                } else {
                    requestUserInfo {
                        success()
                    }
                }
            }
            if (bindTelResponse.exception != null) {
                circleLoading.postValue(false)
                postToast(bindTelResponse.msg.toString())
            }
        }
    }

    /**
     * 获取手机验证码
     */
    fun requestVcode(block: () -> Unit) {
        viewModelScope.launch {
            val phoneResponse =
                requestHttp { loginService.sendSms(phone.get()!!, "login") }
            if (phoneResponse.isSuccess()) {
                postToast("验证码已发送")
                block()
            }
            // Unlike the login requests, this failure path does not reset circleLoading.
            if (phoneResponse.exception != null) {
                postToast(phoneResponse.msg)
            }
        }
    }
}
