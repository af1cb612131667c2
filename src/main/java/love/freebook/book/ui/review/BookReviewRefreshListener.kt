/*
 * Reloads the review list at the page index the refresh layout reports, passing force as false.
 */
package love.freebook.book.ui.review

import app.book.review.BookReviewFragment
import love.freebook.core.view.brv.PageRefreshLayout

class BookReviewRefreshListener(private val fragment: BookReviewFragment) :
    Function1<PageRefreshLayout, Unit> {
    override fun invoke(p1: PageRefreshLayout) {
        fragment.viewModel.requestData(p1.index, false)
    }
}
