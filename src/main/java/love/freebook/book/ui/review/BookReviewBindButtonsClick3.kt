/*
 * Selects the time tab, clears the comment and title tabs, sets category 1 on the view model and
 * scrolls the list back to the top.
 */
package love.freebook.book.ui.review

import app.book.review.BookReviewFragment
import android.view.View
import app.core.scrollToPositionWithOffset

class BookReviewBindButtonsClick3(private val fragment: BookReviewFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        fragment.binding.commentText.isSelected = false
        fragment.binding.timeText.isSelected = true
        fragment.binding.titleText.isSelected = false
        fragment.viewModel.setCategory(1)
        fragment.binding.commentList.scrollToPositionWithOffset(0, 0)
    }
}
