package love.freebook.book.ui.node

import app.main.book.ui.node.BookNodeFragment
import love.freebook.core.view.brv.PageRefreshLayout

class BindRecyclerViewRefresh(private val fragment: BookNodeFragment) : (PageRefreshLayout) -> Unit {

    /**
     * Loads the page the layout reports, without the reset flag used when the sort order changes.
     */
    override fun invoke(onRefresh: PageRefreshLayout) {
        (fragment.viewModel as BookNodeViewModel).requestData(onRefresh.index, false)
    }

}
