/*
 * Sets includeLast to false on the review list's item decoration.
 */
package love.freebook.book.ui.review

import app.core.view.recycler.AppItemDecoration

object BookReviewDividerDecoration : Function1<AppItemDecoration, Unit> {
    override fun invoke(divider: AppItemDecoration) {
        divider.includeLast = false
    }
}
