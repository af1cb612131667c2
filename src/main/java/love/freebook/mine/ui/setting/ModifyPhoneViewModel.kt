/*
 * Holds the rebinding form state as observable fields and runs the two network calls behind it.
 * The activity writes phone and vcode, then calls updateState to recompute vcodeEnabled and
 * submitEnabled. requestVcode sends an SMS request for the current phone, and bindPhone submits
 * the phone and the code. Both return early once isDestroyed is set, run in viewModelScope, toast
 * the server message on an exception and invoke the caller's block only on success.
 */
package love.freebook.mine.ui.setting

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import h.a.d.support.Logger
import app.core.postToast
import app.mine.api.MineApi
import kotlinx.coroutines.launch
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.util.defaultSharedPreference

class ModifyPhoneViewModel : BaseMvvmViewModel() {
    val accountApi = retrofit.create(MineApi::class.java)

    val phone:ObservableField<String> = ObservableField();
    val vcode:ObservableField<String> = ObservableField();
    val vcodeEnabled:ObservableField<Boolean> = ObservableField();
    val submitEnabled= ObservableField<Boolean>();

    fun updateState() {
        // A code can be requested once a valid phone is stored, while submitting also needs a
        // code; for example, phone set and vcode null gives true and false.
        vcodeEnabled.set(phone.get() !=null)
        submitEnabled.set(phone.get() !=null && vcode.get() != null)
    }

    fun requestVcode(block: () -> Unit) {
        if (isDestroyed) return

        viewModelScope.launch {
            // The !! expects the activity to have stored a valid phone before this runs.
            val result = requestHttp { accountApi.sendSms(phone.get()!!, "bind") }
            if (result.isSuccess()) {
                // a successful response must carry data
                result.data!!
                postToast("验证码已发送")
                block.invoke()
            }
            result.exception?.let { postToast(result.msg) }
        }
    }

    fun bindPhone(block: () -> Unit) {
        if (isDestroyed) return

        // Loading is switched on before the launch and off again in both the success branch and
        // the exception branch.
        circleLoading.postValue(true)
        viewModelScope.launch {
            val result = requestHttp { accountApi.bindPhone(phone.get()!!, vcode.get()!!) }
            if (result.isSuccess()) {
                val bean = result.data!!
                circleLoading.postValue(false)
                // A missing or empty token leaves the saved token as it is.
                if (bean.token != null  && bean.token.isNotEmpty()) {
                    defaultSharedPreference.saveToken(bean.token)
                    Logger.log("lihua", "换绑手机-token已更新")
                }

                //更新Provider UserEntry
                val userEntry = loginProvider.value()
                // The cached user is changed in place and saved again so its bind_tel matches the
                // new phone; with no cached user this step is skipped.
                if (userEntry != null) {
                    userEntry.bind_tel = phone.get()!!
                    loginProvider.saveUser(userEntry);
                }

                postToast("换绑成功")
                block.invoke()
            }
            result.exception?.let {
                circleLoading.postValue(false)
                postToast(result.msg)
            }
        }
    }
}
