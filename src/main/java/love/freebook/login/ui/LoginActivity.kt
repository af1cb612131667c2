/*
 * Runs a phone-number login screen with three third-party login buttons, backed by LoginViewModel.
 * Text watchers on the two inputs push a checked phone number and a four-character code into the
 * view model's phone and code fields, clearing either to null while input is incomplete, then ask
 * it to refresh the input state. Buttons call the view model's request methods and pass callbacks
 * that start a countdown, finish the activity or open BindPhoneActivity. onCreate must register
 * the result launcher before a third-party success can use it.
 */
package love.freebook.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import love.freebook.common.ui.WebViewActivity
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import h.a.c.share.EmptyShareDialog
import h.a.d.support.Logger
import app.core.util.DebouncedClickListener
import app.login.databinding.AbstractLoginBinding
import app.login.task.LoginCodeRunnable
import app.login.task.LoginResultCallback
import app.login.task.LoginStateObserver
import app.share.login.ShareLogin
import java.util.concurrent.TimeUnit
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.login.R

@Route(name = "登录页面", path = "/login/activity")
class LoginActivity : BaseMvvmActivity<AbstractLoginBinding, LoginViewModel>() {

    /**
     * Launcher for BindPhoneActivity, with results delivered to LoginResultCallback; lateinit and
     * assigned in onCreate, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bindActivityLaunch: ActivityResultLauncher<Intent>

    companion object {
        const val DEFAULT_CODE = 0
    }

    @JvmField
    var isCodeCountingDown = false

    @JvmField
    val authHelper = EmptyShareDialog().apply {
        setEnableCancel(false)
    }

    /**
     * One callback shared by the three provider buttons; failure and cancel are empty, so the
     * screen simply stays open.
     */
    private val loginCallback = object : ShareLogin.LoginCallback {
        override fun onFailure() {
        }

        override fun cancel() {

        }

        override fun onSuccess(
            userId: String,
            token: String,
            expiresTime: String?,
            type: String?
        ) {
            Logger.debug("jdoe", "login_type:  $type")
            Logger.debug("jdoe", "userId:  $userId")
            Logger.debug("jdoe", "expires_time:  $expiresTime")
            // success is handed to the view model to finish the activity, block to open the
            // bind-phone screen; which one runs is up to requestThirdClient.
            val success: () -> Unit = { finish() }
            val block: () -> Unit = {
                val intent = Intent(this@LoginActivity, BindPhoneActivity::class.java)
                bindActivityLaunch.launch(intent)
            }
            // type and expiresTime fall back to empty strings, so a provider result missing either
            // still reaches the view model. The block opens BindPhoneActivity through the
            // launcher registered in onCreate; finish() runs as the success path.
            viewModel.requestThirdClient(type.orEmpty(), userId, token, expiresTime.orEmpty(), block, success)
        }

    }


    override fun bindView(view: View) {
        binding.codeInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Example: an 11-character entry starting with 194 is stored as is; any other
            // 11-character entry is parsed with region CN and stored only if libphonenumber judges
            // it valid; a parse exception or a length of 10 or 12 stores null.
            override fun afterTextChanged(p0: Editable?) {
                val text = binding.codeInput.text.toString()
                if (text.isNotEmpty() && text.length == 11) {
                    // Numbers starting with 194 are accepted without libphonenumber validation
                    if (text.startsWith("194")) {
                        viewModel.phone.set(text)
                    } else {
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        try {
                            val phoneNumber = phoneUtil.parse(text, "CN")
                            val isValid = phoneUtil.isValidNumber(phoneNumber)
                            viewModel.phone.set(if (isValid) text else null)
                        } catch (e: NumberParseException) {
                            viewModel.phone.set(null)
                        }
                    }
                } else {
                    viewModel.phone.set(null)
                }
                // Runs after every edit, including the null cases, so the view model always sees
                // the cleared value too.
                viewModel.refreshInputState()
            }
        })

        binding.phoneInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val text = binding.phoneInput.text.toString()
                // Only exactly four characters count as a code: "123" or "12345" both store null.
                if (text.isNotEmpty() && text.length == 4) {
                    viewModel.code.set(text)
                } else {
                    viewModel.code.set(null)
                }
                viewModel.refreshInputState()
            }
        })

        binding.loginButton.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            // Taps are debounced at 500 ms and ignored altogether while a countdown is running.
            if (!isCodeCountingDown) {
                // Given to requestVcode to invoke; it sets the flag, shows the 60 s label and
                // schedules LoginCodeRunnable on the button 500 ms later.
                val block: () -> Unit = {
                    isCodeCountingDown = true
                    binding.loginButton.text = "剩余60s"
                    binding.loginButton.postDelayed(LoginCodeRunnable(this@LoginActivity), 500)
                }
                viewModel.requestVcode(block)
            }
        })

        binding.agreementText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            WebViewActivity.start(this@LoginActivity, "https://web.reader.example/pages/about/service.html")
        })

        binding.sendCodeButton.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            val block: () -> Unit = {
                finish()
            }
            // The view model receives finish() as its callback for this request.
            viewModel.requestPhone(block)
        })

        binding.passwordToggleButton.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            // Each of the three provider buttons passes its own source string ("weixin", "qq",
            // "weibo") with the same loginCallback.
            ShareLogin.loginBySource("weixin", loginCallback)
        })

        binding.clearPhoneButton.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            ShareLogin.loginBySource("qq", loginCallback)
        })
        binding.clearCodeButton.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            ShareLogin.loginBySource("weibo", loginCallback)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered right after super.onCreate, as registerForActivityResult must be called
        // before the activity starts; the cast fits LoginResultCallback to the expected callback
        // type.
        bindActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultCallback(this) as ActivityResultCallback<ActivityResult>)
        // The observer is tied to this activity's lifecycle, so it stops receiving circleLoading
        // updates once the activity is destroyed.
        viewModel.circleLoading.observe(this, LoginStateObserver(this))
    }

    override val layoutId3 = R.layout.login_activity

    override val viewModelId = 6

    override fun onDestroy() {
        super.onDestroy()
    }
}
