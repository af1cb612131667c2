/*
 * Draws the spanned reply-target name in the common_gradrend_one color from the view's resources
 * and turns off the inherited UnderlineSpan underline.
 */
package love.freebook.mine.bean

import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.widget.TextView
import love.freebook.mine.R

class ReplyUnderlineSpan(private val view: TextView) : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = view.resources.getColor(R.color.common_gradrend_one)
        ds.isUnderlineText = false
    }
}
