/*
 * Load-more callback for the like list, which requests the page after the last loaded one (page 2
 * after page 1) without forcing a loading state.
 */
package love.freebook.mine.ui.favorite

import app.mine.collect.MyLikeFragment
import love.freebook.core.view.brv.PageRefreshLayout

class MyLikeLoadMoreListener(private val fragment: MyLikeFragment) :
    Function1<PageRefreshLayout, Unit> {

    override fun invoke(refreshLayout: PageRefreshLayout) {
        val viewModel = fragment.viewModel as MyLikeViewModel
        // The !! throws when collectList holds no value yet, so this must only run after a first
        // load.
        val value = viewModel.collectList.value!!
        viewModel.requestData(value.page + 1, false)
    }
}
