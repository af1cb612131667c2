/*
 * Hosts an outer vertical list that contains an inner list, and hands scrolling and flings between
 * the two. Drags pass through dispatchNestedPreScroll: the inner list takes downward movement once
 * the outer list is at its bottom, and takes upward movement while it can still scroll up. Flings
 * are captured whole into an OverScroller and replayed frame by frame in computeScroll, which
 * routes each step by the same rules. The inner list is found by a depth-first search that can
 * look into the current ViewPager2 page through fragmentManager, and the result is cached until
 * cleared.
 */
package love.freebook.core.view.nested

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.core.view.ViewCompat
import androidx.core.view.forEach
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import h.a.d.support.Logger

class OuterNestedRecyclerView(
        context: Context,
        attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    /**
     * While this is null, the ViewPager2 lookup by fragment tag yields nothing, and only the plain
     * child walk of the pager runs.
     */
    var fragmentManager: FragmentManager? = null

    /**
     * Cached search result, returned directly until clearInnerNestedRecyclerView sets it to null.
     */
    private var innerNestedRecyclerView: InnerNestedRecyclerView? = null

    /**
     * Every inner list cached so far, without duplicates, so that scrollInnerViewsToTop can reset
     * the ones not in use.
     */
    private var innerNestedRecyclerViews: ArrayList<InnerNestedRecyclerView> = arrayListOf()

    private val scroller = OverScroller(context)

    /**
     * The fling starts at 0, so this holds the previous currY and each frame moves by the
     * difference; e.g. currY 120 after 80 gives dy 40.
     */
    private var lastScrollY: Int = 0

    // 计算嵌套滚动偏移时复用的数组
    private val nestedScrollOffset = IntArray(2)

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            val currY = scroller.currY
            val dy = currY - lastScrollY
            lastScrollY = currY
            val innerView = findInnerNestedRecyclerView(this)

            // Downward, the outer list moves first and then the inner list; once both are at their
            // end, the inner list is asked to load more and the fling stops.
            if (dy > 0) {
                if (super.canScrollVertically(1)) {
                    // 若自己还能滚动，则优先滚动自己
                    scrollBy(0, dy)
                } else if (innerView != null && innerView.canScrollVertically(1)) {
                    // 向下滚动且 inner 部分还能滚动时，滚动 inner 部分
                    innerView.scrollBy(0, dy)
                } else {
                    innerView?.checkLoadMore()

                    // 若自己和 inner 部分都已经滚动到底部，则不再滚动
                    if (!scroller.isFinished) {
                        scroller.abortAnimation()
                    }
                }
            }
            // Upward reverses the order, so the inner list returns to its top before the outer
            // list moves.
            if (dy < 0) {
                if (innerView != null && innerView.canScrollVertically(-1)) {
                    // 向上滚动且 inner 部分还能滚动时，滚动 inner 部分
                    innerView.scrollBy(0, dy)
                } else if (super.canScrollVertically(-1)) {
                    // 若自己还能滚动，则滚动自己
                    scrollBy(0, dy)
                } else {
                    // 若自己和 inner 部分都已经滚动到顶部，则不再滚动
                    if (!scroller.isFinished) {
                        scroller.abortAnimation()
                    }
                }
            }
            // Keeps frames coming until computeScrollOffset reports that the fling is over.
            postInvalidateOnAnimation()
        }
    }

    /**
     * Claims every fling: returning true keeps the child from flinging itself, and the velocity
     * becomes a scroller run that starts at 0.
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        // 必须在开启之前，进行复位
        lastScrollY = 0
        // The Y limits are the Int extremes, so the fling is never clamped here; the real limits
        // are applied per step in computeScroll.
        scroller.fling(0, 0, 0, velocityY.toInt(), 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE)
        postInvalidateOnAnimation()
        // fling 全部由自己处理
        return true
    }

    /**
     * RecyclerView calls this on itself before it scrolls during a drag, and whatever ends up in
     * consumed[1] is not scrolled by the outer list.
     */
    override fun dispatchNestedPreScroll(
            dx: Int,
            dy: Int,
            consumed: IntArray?,
            offsetInWindow: IntArray?,
            type: Int
    ): Boolean {
        Logger.debug("dispatchNestedPreScroll", dy)
        // 仅在 touch 时处理 inner 部分的滚动
        var scrollInner = false
        if (type == ViewCompat.TYPE_TOUCH) {
            // 自己滚动到底部后，开始滚动 Inner 部分
            val innerView = if (dy > 0 && !super.canScrollVertically(1)) {
                findInnerNestedRecyclerView(this)
            } else {
                null
            }
            if (innerView != null) {
                innerView.scrollBy(0, dy)
                consumed?.set(1, dy)
                scrollInner = true
            }


            if (dy < 0) {
                val innerView = findInnerNestedRecyclerView(this)
                if (innerView != null && innerView.canScrollVertically(-1)) {
                    // 向上滚动且 inner 部分还能滚动时，滚动 inner 部分
                    innerView.scrollBy(0, dy)
                    consumed?.set(1, dy)
                    scrollInner = true
                }
            }
        }

        // Cleared on each call, so a value left over from an earlier call is never added when no
        // parent consumes anything.
        nestedScrollOffset.fill(0)
        // Only the part the inner list did not take is offered to nested-scroll parents, and their
        // share is then added to consumed[1].
        val dispatched = super.dispatchNestedPreScroll(dx, dy - (consumed?.get(1)
                ?: 0), nestedScrollOffset, offsetInWindow, type)
        consumed?.set(1, consumed[1] + nestedScrollOffset[1])

        // True if either the inner list or a parent took part of the scroll.
        return scrollInner || dispatched
    }


    /**
     * Each new inner list is also recorded in the history; passing null only clears the cache.
     */
    private fun setInnerNestedRecyclerView(value: InnerNestedRecyclerView?) {
        innerNestedRecyclerView = value
        if (value != null && !innerNestedRecyclerViews.contains(value)) {
            innerNestedRecyclerViews.add(value)
        }
    }

    /**
     * Reports the list as scrollable while the inner list can still move, so callers see the pair
     * as one surface.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return super.canScrollVertically(direction) || findInnerNestedRecyclerView(this)?.canScrollVertically(
                direction
        ) == true
    }

    // 只判断自己能否滚动，不考虑 inner 部分
    private fun superCanScrollVertically(direction: Int): Boolean {
        // Exposes the parent class check to the companion extension, which cannot call super
        // itself.
        return super.canScrollVertically(direction)
    }

    /**
     * Searches depth-first in child order, and the first InnerNestedRecyclerView hit is cached and
     * returned; a TabLayout is skipped together with everything under it.
     */
    fun findInnerNestedRecyclerView(parent: ViewGroup): InnerNestedRecyclerView? {
        innerNestedRecyclerView?.let { return it }
        parent.forEach {
            when (it) {
                is InnerNestedRecyclerView -> {
                    setInnerNestedRecyclerView(it)
                    return it
                }
                is TabLayout -> {
                    return@forEach
                }
                is ViewPager2 -> {
                    // Only FragmentStateAdapter pages are looked up by tag, which targets the
                    // current page rather than whichever page comes first among the children.
                    if (it.adapter is FragmentStateAdapter) {
                        val f =
                            fragmentManager?.findFragmentByTag("f${it.currentItem}") // fragment的tag格式为 "f ＋ 索引index"

                        // fragment 对象
                        f?.let { selectedFragment ->
                            val v = selectedFragment.view
                            v?.let {
                                // The fragment's root view is searched like any other group, and a
                                // hit there is cached by the nested call.
                                val inner = findInnerNestedRecyclerView(v as ViewGroup)
                                if (inner != null) {
                                    return inner
                                }
                            }
                        }
                    }

                }
            }

            // Any other group, including a ViewPager2 whose current page gave no result, is
            // searched child by child.
            if (it is ViewGroup) {
                val view = findInnerNestedRecyclerView(it)
                if (view != null) {
                    return view
                }
            }
        }
        return null
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN && !scroller.isFinished) {
            // 按下时终止 fling 动画
            scroller.abortAnimation()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * These are declared as extensions inside the companion, so they can reach private members,
     * but callers must bring them into scope, e.g. by importing them.
     */
    companion object {

        /**
         * 清空当前内嵌的 InnerNestedRecyclerView
         */
        fun OuterNestedRecyclerView.clearInnerNestedRecyclerView() {
            // Clears only the cache; the history keeps the old view for scrollInnerViewsToTop.
            this.setInnerNestedRecyclerView(null)
        }

        /**
         * 将当前内嵌之外的 InnerNestedRecyclerView 滚动到第一项
         */
        fun OuterNestedRecyclerView.scrollInnerViewsToTop() {
            // Runs only while the outer list itself can still scroll down; once it is at its
            // bottom, nothing is reset.
            if (superCanScrollVertically(1)) {
                innerNestedRecyclerViews.forEach {
                    // The cached, current inner list keeps its position.
                    if (it != innerNestedRecyclerView) {
                        // Lists without a LinearLayoutManager are skipped, and every other one
                        // goes to position 0 with no offset.
                        val layoutManager = (it?.layoutManager as? LinearLayoutManager) ?: return@forEach
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }
                }
            }
        }
    }

}
