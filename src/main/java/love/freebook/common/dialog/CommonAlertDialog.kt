/*
 * Shows a title with up to two optional buttons. Callers set title and call setPositiveButton or
 * setNegativeButton before the dialog binds its view. bindView copies those fields into the views
 * once, so later changes do not appear. Clicks do not dismiss the dialog, so each callback
 * receives the dialog itself and must close it.
 */
package love.freebook.common.dialog

import android.view.View
import love.freebook.common.R
import app.ui.binding.CommentHeaderBinding
import app.state.BaseDialogFragment
import app.core.util.DebouncedClickListener
import java.util.concurrent.TimeUnit

class CommonAlertDialog : BaseDialogFragment() {
    var title: String? = null

    var positiveText: String? = null
    var positiveClick: ((CommonAlertDialog) -> Unit)? = null
    var negativeText: String? = null
    var negativeClick: ((CommonAlertDialog) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.common_alert_dialog
    }

    override fun bindView(view: View) {
        // Without a title the dialog closes at once rather than showing an empty alert.
        if (title.isNullOrEmpty()) {
            dismissSafely()
        } else {
            val binding = binding as CommentHeaderBinding
            binding.countText.text = title
            binding.timeText.apply {
                // A button with null or empty text is hidden, though its listener is still
                // attached.
                visibility = if (positiveText.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = positiveText
                setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
                    // A null callback makes the click do nothing and leaves the dialog open.
                    positiveClick?.invoke(this@CommonAlertDialog)
                })
            }
            binding.nameText.apply {
                visibility = if (negativeText.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = negativeText
                setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
                    negativeClick?.invoke(this@CommonAlertDialog)
                })
            }
            // The divider separates the two buttons, so it shows only when both have text. With
            // only a positive label, for example, it is gone.
            binding.divider.visibility =
                if (negativeText.isNullOrEmpty() || positiveText.isNullOrEmpty()) View.GONE else View.VISIBLE

        }
    }

    /**
     * Replaces any earlier negative label and callback, and it takes effect only if called before
     * bindView.
     */
    fun setNegativeButton(text: String, click: (CommonAlertDialog) -> Unit) {
        negativeText = text
        negativeClick = click
    }

    fun setPositiveButton(text: String, click: (CommonAlertDialog) -> Unit) {
        positiveText = text
        positiveClick = click
    }

}
