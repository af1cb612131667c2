/*
 * Dialog button callback that only calls dismissSafely on the dialog it receives.
 */
package love.freebook.common.handler

import love.freebook.common.dialog.CommonAlertDialog

object DelCommentNegativeButton: (CommonAlertDialog) -> Unit {

    override fun invoke(p1: CommonAlertDialog) {
        p1.dismissSafely()
    }
}
