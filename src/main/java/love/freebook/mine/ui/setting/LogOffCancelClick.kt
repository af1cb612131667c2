/*
 * Negative-button handler for the second account-cancellation dialog, which only dismisses that
 * dialog.
 */
package love.freebook.mine.ui.setting

import love.freebook.common.dialog.CommonAlertDialog

object LogOffCancelClick : (CommonAlertDialog) -> Unit {
    override fun invoke(dialog: CommonAlertDialog) {
        dialog.dismissSafely()
    }
}
