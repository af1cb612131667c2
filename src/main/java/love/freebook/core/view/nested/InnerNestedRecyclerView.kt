/*
 * Lets an inner list ask the nearest enclosing PageRefreshLayout to load more once a downward
 * scroll reaches its end. The layout is looked up once, lazily, by walking up the parent chain.
 * The walk gives up with null if it meets an OuterNestedRecyclerView first, or if it runs out of
 * parents.
 */
package love.freebook.core.view.nested

import android.content.Context
import android.util.AttributeSet
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import h.a.d.support.Logger
import love.freebook.core.view.brv.PageRefreshLayout

class InnerNestedRecyclerView(
        context: Context,
        attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    val refreshLayout: PageRefreshLayout? by lazy {
        findRefreshLayout(parent)
    }

    fun findRefreshLayout(parent: ViewParent): PageRefreshLayout? {
        return when (parent) {
            is OuterNestedRecyclerView -> {
                // 从 Inner 到 Outer 则视为不存在 PageRefreshLayout
                null
            }
            is PageRefreshLayout -> {
                // 若从 Inner 到 PageRefreshLayout 则认为找到了
                parent
            }
            else -> {
                parent.parent?.let { findRefreshLayout(it) }
            }
        }
    }

    override fun scrollBy(x: Int, y: Int) {
        super.scrollBy(x, y)
        // The check runs after the scroll, so a push that reaches the bottom triggers loading in
        // that same call.
        if (y > 0 && !canScrollVertically(1)) {
            checkLoadMore()
        }
    }

    fun checkLoadMore() {
        Logger.debug("测试", "checkLoadMore")
        refreshLayout?.autoLoadMore()
    }
}
