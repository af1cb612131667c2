/*
 * Selects the comment tab, clears the time and title tabs, sets category 0 on the view model and
 * scrolls the list back to the top.
 */
package love.freebook.book.ui.review

import app.book.review.BookReviewFragment
import android.view.View
import app.core.scrollToPositionWithOffset

class BookReviewBindButtonsClick2(private val fragment: BookReviewFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        fragment.binding.commentText.isSelected = true
        fragment.binding.timeText.isSelected = false
        fragment.binding.titleText.isSelected = false
        fragment.viewModel.setCategory(0)
        fragment.binding.commentList.scrollToPositionWithOffset(0, 0)
    }
}
