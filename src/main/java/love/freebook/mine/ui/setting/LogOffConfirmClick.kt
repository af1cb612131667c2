/*
 * Positive-button handler of the final account-cancellation dialog. It dismisses the dialog, then
 * runs the cancellation request in the view model's scope while driving circleLoading, which
 * SettingsActivity observes. On success it clears the saved token, logs out through loginProvider
 * and finishes the activity. On an exception it shows the returned message instead.
 */
package love.freebook.mine.ui.setting

import androidx.lifecycle.viewModelScope
import app.core.postToast
import kotlinx.coroutines.launch
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.util.defaultSharedPreference

class LogOffConfirmClick(val activity: SettingsActivity) : (CommonAlertDialog) -> Unit {
    override fun invoke(dialog: CommonAlertDialog) {
        dialog.dismissSafely()
        activity.viewModel.apply {
            val success = {
                defaultSharedPreference.saveToken(null)
                loginProvider.logout()
                activity.finish()
            }
            // No request is sent and no loading is shown once isDestroyed is set.
            if (isDestroyed) return

            circleLoading.postValue(true)
            viewModelScope.launch {
                requestHttp {
                    apiService.cancelAccount()
                }.also {
                    // Each branch turns circleLoading off before its toast.
                    if (it.isSuccess()) {
                        it.data!!
                        circleLoading.postValue(false)
                        postToast("账号已注销")
                        success()
                    }
                    if (it.exception != null) {
                        circleLoading.postValue(false)
                        postToast(it.msg.toString())
                    }
                }
            }
        }
    }
}
