/*
 * Fades a background view, and the title of a NotchToolbar when the view is one, as a
 * RecyclerView's first item scrolls up. It then reports that item's top to a callback.
 */
package app.core.util

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import love.freebook.core.view.NotchToolbar

class ToolbarScrollListener(
    val offset: Float,
    val range: Float,
    val backgroundView: View,
    val onOffsetChanged: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // This cast throws for any layout manager other than LinearLayoutManager.
        val index = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // -10000 stands for "first item scrolled out of view"
        val top = if (index == 0) {
            (recyclerView.layoutManager as LinearLayoutManager).findViewByPosition(index)?.top.let {
                it ?: -10000
            }
        } else -10000

        // With offset 0, range 200 and top -50, this gives 0.25. The value -10000 usually clamps
        // to 1.
        var ratio = (-top - offset) / range

        if (ratio < 0) ratio = 0f
        else if (ratio > 1f) ratio = 1f

        // Calling mutate keeps the change off other users of the drawable; a ratio of 0.25 gives
        // alpha 63.
        backgroundView.background.mutate().alpha = (ratio * 255).toInt()
        (backgroundView as? NotchToolbar)?.titleView?.let {
            it.alpha = (ratio)
        }
        // The callback gets the raw top, including -10000, not the ratio.
        onOffsetChanged(top)
    }

}
