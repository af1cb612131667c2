/*
 * Finds the ClickableSpan under a touch on a TextView and runs it. It turns the touch point into a
 * character offset, consumes a down or up that lands on a span, and calls onClick only on the up.
 */
package h.a.c.link

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class LinkTouchListener : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // This cast throws if the listener is attached to any view that is not a TextView.
        val widget = v as TextView
        val text = widget.text
        // Wrapping the text allows getSpans even when the text is not already Spannable.
        val stext = Spannable.Factory.getInstance().newSpannable(text)
        var action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x
            var y = event.y
            // Touch coordinates are moved into layout space, so with y=50, paddingTop=10 and
            // scrollY=20 the line is looked up at 60.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)
            val link = stext.getSpans(off, off, ClickableSpan::class.java)
            // Consuming the down over a link is needed for the matching up to arrive here.
            if (link.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget)
                }
                return true
            }
        }
        return false
    }

}
