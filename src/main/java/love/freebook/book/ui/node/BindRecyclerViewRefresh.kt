/*
 * Refresh callback that asks the fragment's BookNodeViewModel for the page number held in the
 * layout's index, passing false.
 */
package love.freebook.book.ui.node

import book.note.letter.NoteListFragment
import love.freebook.core.view.brv.PageRefreshLayout

class BindRecyclerViewRefresh(private val fragment: NoteListFragment) : (PageRefreshLayout) -> Unit {

    override fun invoke(onRefresh: PageRefreshLayout) {
        (fragment.viewModel as BookNodeViewModel).requestData(onRefresh.index, false)
    }

}
