/*
 * Negative-button handler for a delete dialog that only closes it.
 */
package love.freebook.common.handler

import love.freebook.common.dialog.CommonAlertDialog

object LetterDeleteCancel : (CommonAlertDialog) -> Unit {

    override fun invoke(dialog: CommonAlertDialog) {
        dialog.dismissSafely()
    }

}
