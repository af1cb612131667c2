package app.core.view.recycler.layout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import love.freebook.core.view.brv.BindingAdapter

/**
 * Header rows of a BindingAdapter take the whole width; every other row one span.
 */
class GridSpanSizeLookup(private val recyclerView: RecyclerView, private val spanCount: Int) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Without a BindingAdapter no header count is known, so every position takes a single
        // span.
        val adapter = recyclerView.adapter as? BindingAdapter ?: return 1
        // Headers sit at positions 0 to headerCount - 1; with no headers every row takes one span.
        return if (position < adapter.headerCount) spanCount else 1
    }
}
