package love.freebook.core.view.brv.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.core.view.list.item.ItemFlag
import love.freebook.core.view.brv.BindingAdapter

/**
 * LinearLayoutManager that, with isHover on, pins a copy of the last ItemFlag row scrolled off the
 * top to the top of the list. The copy is a row of its own, kept out of layout and recycling while
 * pinned; the adapter's elevationListener hears when it appears and goes.
 */
class HoverLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    var isHover = false

    private var recyclerView: RecyclerView? = null
    private var hoverView: View? = null
    private var hoverPosition = RecyclerView.NO_POSITION

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // The pinned row is taken out of the children before the base layout, so it is not laid
        // out as a list row; attachHover pins it again afterwards.
        detachHover()
        super.onLayoutChildren(recycler, state)
        // The data may have changed, so the pinned row is built again from the adapter.
        removeHover(recycler)
        // No row is pinned during pre-layout. The real layout pass that follows pins it.
        if (!state.isPreLayout) attachHover(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // The pinned row is taken out while scrolling, so only list rows are offset and recycled.
        // It is pinned again at the top afterwards.
        detachHover()
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        attachHover(recycler)
        return scrolled
    }

    private fun detachHover() {
        hoverView?.let {
            // The ignore mark is lifted first, so the row can be detached now and recycled later
            // by removeHover.
            stopIgnoringView(it)
            detachView(it)
        }
    }

    private fun removeHover(recycler: RecyclerView.Recycler) {
        val view = hoverView ?: return
        removeDetachedView(view)
        recycler.recycleView(view)
        (recyclerView?.adapter as? BindingAdapter)?.elevationListener?.onDetachHover(view)
        hoverView = null
        hoverPosition = RecyclerView.NO_POSITION
    }

    private fun attachHover(recycler: RecyclerView.Recycler) {
        val adapter = recyclerView?.adapter as? BindingAdapter
        // When row 0 is the first visible row, nothing has scrolled off the top, so no row is
        // pinned.
        val first = findFirstVisibleItemPosition()
        var target = RecyclerView.NO_POSITION
        if (isHover && adapter != null && first > 0) {
            // The search runs upward from the row above the first visible one, so the nearest flag
            // row wins. With row 7 first and flag rows at 2 and 5, row 5 is pinned.
            target = (first - 1 downTo 0).firstOrNull { (adapter.getItem(it) as? ItemFlag)?.isItemFlag == true }
                ?: RecyclerView.NO_POSITION
        }
        // When the target changes, the old copy is dropped and a new one is built. When the target
        // stays the same, the copy is reused.
        if (target != hoverPosition) removeHover(recycler)
        if (target == RecyclerView.NO_POSITION) return
        var view = hoverView
        if (view == null) {
            view = recycler.getViewForPosition(target)
            // addView puts the row last, so it draws over the list rows.
            addView(view)
            hoverView = view
            hoverPosition = target
            adapter?.elevationListener?.onAttachHover(view)
        } else {
            attachView(view)
        }
        // The row is measured and placed again on every pass, at the top-left corner inside the
        // padding.
        measureChildWithMargins(view, 0, 0)
        layoutDecoratedWithMargins(view, paddingLeft, paddingTop,
            paddingLeft + getDecoratedMeasuredWidth(view), paddingTop + getDecoratedMeasuredHeight(view))
        // While ignored, the row is left out of scrapping and recycling until detachHover runs.
        ignoreView(view)
    }
}
