/*
 * Lets the user enter a phone number and a four-digit code, request the code, and then submit the
 * new binding. Two text watchers check each input as it changes and write either the value or null
 * into the view model's phone and vcode fields, then call updateState so the enabled flags follow.
 * The confirm button asks the view model to send a code and, once that succeeds, sets
 * isCountingDown and posts SendCodeTask after 500 ms. The send-code button submits the binding and
 * finishes the activity on success. The view model's circleLoading is observed by a
 * ModifyPhoneSwitchObserver that is given this activity.
 */
package love.freebook.mine.ui.setting

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import h.a.c.share.EmptyShareDialog
import app.core.util.DebouncedClickListener
import app.databinding2.ModifyPhoneBaseBinding
import app.image2.ModifyPhoneEntryObserver
import app.image2.ModifyPhoneSwitchObserver
import app.image2.SendCodeTask
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R
import java.util.concurrent.TimeUnit

@Route(path = "/mine/modifyphone", name = "换绑手机号")
class ModifyPhoneActivity : BaseMvvmActivity<ModifyPhoneBaseBinding,ModifyPhoneViewModel>() {

    override val layoutId3: Int get() = R.layout.mine_activity_modifyphone
    override val viewModelId: Int get() = 6
    @JvmField
    val loadingDialog: EmptyShareDialog = EmptyShareDialog().apply { setEnableCancel(false) }

    override fun bindView(view: View) {

        loginProvider.getUserLiveData().observe(this, ModifyPhoneEntryObserver.INSTANCE);
        viewModel.circleLoading.observe(this, ModifyPhoneSwitchObserver(this))
        // Called once before any typing so the enabled flags start from a null phone and a null
        // code.
        viewModel.updateState()

        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                val phone = binding.phoneInput.text.toString()
                val enable: Boolean
                // The length check runs first, so libphonenumber parses only 11-character input as
                // a CN number; a parse failure counts as invalid instead of escaping the watcher.
                enable = phone.length == 11 && try {
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    val phoneNumber = phoneUtil.parse(phone, "CN")
                    phoneUtil.isValidNumber(phoneNumber)

                } catch (e: NumberParseException) {
                    false
                }
                // Storing null for anything invalid is what updateState reads as no phone, so
                // vcodeEnabled and submitEnabled both become false.
                viewModel.phone.set(if (enable) phone else null)
                viewModel.updateState()
            }
        })

        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                val vcode = binding.codeInput.text.toString()
                // Only exactly four characters count; three or five leave vcode null, which keeps
                // submitEnabled false.
                if (vcode.length == 4) {
                    viewModel.vcode.set(vcode)
                } else {
                    viewModel.vcode.set(null)
                }
                viewModel.updateState()
            }
        })

        binding.confirmButton.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
            // While isCountingDown is true, taps do nothing, so no second code request starts
            // during a countdown.
            if (!isCountingDown) {
                viewModel.requestVcode {
                    isCountingDown = true
                    binding.confirmButton.text = "剩余60s"
                    binding.confirmButton.postDelayed(SendCodeTask(this@ModifyPhoneActivity), 500)
                }
            }
        })

        binding.sendCodeButton.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
            viewModel.bindPhone {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @JvmField
    var isCountingDown: Boolean = false
    companion object {
        const val DEFAULT_FLAG = 0

    }
}
