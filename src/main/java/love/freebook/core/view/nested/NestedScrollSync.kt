package love.freebook.core.view.nested

import androidx.viewpager2.widget.ViewPager2
import love.freebook.core.view.nested.OuterNestedRecyclerView.Companion.clearInnerNestedRecyclerView
import love.freebook.core.view.nested.OuterNestedRecyclerView.Companion.scrollInnerViewsToTop

/**
 * Keeps the outer list on the shown page's inner list: on a page change the cached inner list is
 * dropped, so the next scroll finds the new page's one, and the pages left behind go back to top.
 */
class NestedScrollSync(private val outer: OuterNestedRecyclerView) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // This also runs for the first selection. The cleared cache is only looked up again when
        // the next nested scroll happens.
        outer.clearInnerNestedRecyclerView()
        outer.scrollInnerViewsToTop()
    }
}
