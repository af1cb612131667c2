/*
 * Holds the phone number and verification code for binding a phone, plus flags a view can observe
 * for whether each is filled in. Two network calls run on the view-model scope: one requests an
 * SMS code, the other binds the phone and stores the returned token. Set the phone before
 * requestVcode, and both fields before bindPhone, since each reads them with non-null assertions.
 */
package love.freebook.login.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import h.a.d.support.Logger
import app.core.postToast
import app.login.api.LoginApi
import kotlinx.coroutines.launch
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.util.defaultSharedPreference

class BindPhoneViewModel : BaseMvvmViewModel() {
    var phoneValid = ObservableField<Boolean>()
    var vcodeValid = ObservableField<Boolean>()
    var phone = ObservableField<String>()
    var vcode = ObservableField<String>()

    // phone and vcode only need to be present
    fun refreshValidity() {
        // A null phone clears both flags even when a code is present, so the code counts as valid
        // only alongside a phone.
        if (phone.get() == null) {
            phoneValid.set(false)
            vcodeValid.set(false)
        } else {
            phoneValid.set(true)
            vcodeValid.set(vcode.get() != null)
        }
    }

    val api = retrofit.create(LoginApi::class.java)

    fun bindPhone(block: () -> Unit) {
        viewModelScope.launch {
            // Success and exception are checked separately on the result, so both branches could
            // run for one response.
            with(requestHttp { api.bindPhone(phone.get()!!, vcode.get()!!) }) {
                if (isSuccess()) {
                    var token: String? = data!!.token
                    // Only a non-empty token is saved, but block runs on any success.
                    if (token != null && token.isNotEmpty()) {
                        defaultSharedPreference.saveToken(token)
                        Logger.log("devlog", "第三方登录绑定手机-token： ******")
                    }
                    block()
                }
                if (exception != null) postToast("${msg}")
            }
        }
    }


    fun requestVcode(block: () -> Unit) {
        viewModelScope.launch {
            // The second argument, "bind", is sent with the SMS request.
            with(requestHttp { api.sendSms(phone.get()!!, "bind") }) {
                if (isSuccess()) {
                    data!!
                    postToast("验证码已发送")
                    block()
                }
                if (exception != null) postToast(msg)
            }
        }
    }
}
