/*
 * Screen for binding a phone number. Two text watchers turn raw input into the view model's phone
 * and vcode fields, and two debounced buttons request a verification code and bind the phone. Each
 * edit sets the matching field to null unless the input passes its check, then calls
 * refreshValidity. The callback given to requestVcode sets isCountingDown and starts a countdown
 * through BindPhoneCodeRunnable, and the bindPhone callback returns the phone to the caller as the
 * activity result.
 */
package love.freebook.login.ui

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.core.util.DebouncedClickListener
import app.login.databinding.AbstractBindPhoneBinding
import app.login.task.BindPhoneCodeRunnable
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.concurrent.TimeUnit
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.reader.R

class BindPhoneActivity : BaseMvvmActivity<AbstractBindPhoneBinding, BindPhoneViewModel>() {
    /**
     * Set to true from the requestVcode callback and blocks further code requests; nothing in this
     * class sets it back to false.
     */
    @JvmField
    var isCountingDown = false
    override val layoutId3 = R.layout.login_activity_bindphone
    override val viewModelId = 6

    override fun bindView(view: View) {
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                (binding.codeInput.text.toString() to viewModel).let {
                    // The text of codeInput is kept as the phone only at exactly 11 characters, in
                    // region "CN", and only when isValidNumber accepts it.
                    if (it.first.isNotEmpty() &&
                        it.first.length == 11
                    ) {
                        // Parsing can throw NumberParseException, which also leaves phone null; an
                        // 11-character text that isValidNumber rejects for region CN is cleared
                        // just like a 10-character one.
                        try {
                            PhoneNumberUtil.getInstance().let { u ->
                                u.parse(it.first, "CN").apply {
                                    if (u.isValidNumber(this))
                                        it.second.phone.set(it.first)
                                    else
                                        it.second.phone.set(null)
                                }
                            }
                        } catch (e: NumberParseException) {
                            it.second.phone.set(null)
                        }
                    } else {
                        it.second.phone.set(null)
                    }
                    // Runs after every edit whichever branch was taken, so the view model is told
                    // each time the phone changes.
                    it.second.refreshValidity()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                (binding.phoneInput.text.toString() to viewModel).also {
                    // Only the length is checked: "1234" becomes the vcode, while "123" or "12345"
                    // set it to null.
                    if (it.first.isNotEmpty() &&
                        it.first.length == 4
                    ) {
                        it.second.vcode.set(it.first)

                    } else {
                        it.second.vcode.set(null)
                    }
                    it.second.refreshValidity()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.confirmButton.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            if (!isCountingDown) {
                // Countdown state is entered only from the callback given to requestVcode, so the
                // button stays usable until that callback runs; the first tick is posted 500 ms
                // later with this activity.
                viewModel.requestVcode {
                    isCountingDown = true
                    binding.confirmButton.text = "剩余60s"
                    binding.confirmButton.postDelayed(BindPhoneCodeRunnable(this@BindPhoneActivity), 500L)
                }
            }
        })

        binding.sendCodeButton.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            viewModel.bindPhone {
                Intent().apply {
                    putExtra("tel", viewModel.phone.get()!!)
                }.also {
                    // The result is set before finish so the caller receives it, with the phone
                    // read from the view model under the key tel.
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
