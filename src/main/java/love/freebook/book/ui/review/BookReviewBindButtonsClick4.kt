/*
 * Selects the title tab, clears the comment and time tabs, sets category 2 on the view model and
 * scrolls the list back to the top.
 */
package love.freebook.book.ui.review

import app.book.review.BookReviewFragment
import android.view.View
import app.core.scrollToPositionWithOffset

class BookReviewBindButtonsClick4(private val fragment: BookReviewFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        fragment.binding.commentText.isSelected = false
        fragment.binding.timeText.isSelected = false
        fragment.binding.titleText.isSelected = true
        fragment.viewModel.setCategory(2)
        fragment.binding.commentList.scrollToPositionWithOffset(0, 0)
    }
}
