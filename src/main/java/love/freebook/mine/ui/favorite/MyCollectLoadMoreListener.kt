/*
 * Load-more callback for the collection list, which requests the page after the last loaded one
 * (page 2 after page 1) without forcing a loading state.
 */
package love.freebook.mine.ui.favorite

import app.mine.collect.MyCollectFragment
import love.freebook.core.view.brv.PageRefreshLayout

class MyCollectLoadMoreListener(private val fragment: MyCollectFragment) :
    Function1<PageRefreshLayout, Unit> {

    override fun invoke(refreshLayout: PageRefreshLayout) {
        val viewModel = fragment.viewModel as MyCollectViewModel
        // The !! throws when no page has been posted yet, so this must only run after a first
        // load.
        val value = viewModel.listData.value!!
        viewModel.requestData(value.page + 1, false)
    }
}
