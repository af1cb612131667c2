/*
 * Refresh callback for the collection list, which reloads from the layout's current index without
 * forcing, so no loading state is posted.
 */
package love.freebook.mine.ui.favorite

import app.mine.collect.MyCollectFragment
import love.freebook.core.view.brv.PageRefreshLayout

class MyCollectRefreshListener(private val fragment: MyCollectFragment) :
    Function1<PageRefreshLayout, Unit> {

    override fun invoke(refreshLayout: PageRefreshLayout) {
        val viewModel = fragment.viewModel as MyCollectViewModel
        viewModel.requestData(refreshLayout.index, false)
    }
}
