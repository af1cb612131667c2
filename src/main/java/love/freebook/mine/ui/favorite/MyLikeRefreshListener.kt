/*
 * Refresh callback for the like list, which reloads from the layout's current index without
 * forcing a loading state.
 */
package love.freebook.mine.ui.favorite

import app.mine.collect.MyLikeFragment
import love.freebook.core.view.brv.PageRefreshLayout

class MyLikeRefreshListener(private val fragment: MyLikeFragment) :
    Function1<PageRefreshLayout, Unit> {

    override fun invoke(refreshLayout: PageRefreshLayout) {
        val viewModel = fragment.viewModel as MyLikeViewModel
        viewModel.requestData(refreshLayout.index, false)
    }
}
