/*
 * Click handler for the review list's sort button: it switches the sort field, flips the button's
 * label and selected state, and reloads from the first page.
 */
package love.freebook.book.ui.review

import app.book.review.BookReviewFragment
import android.view.View
import android.widget.TextView
import app.core.scrollToPositionWithOffset

class BookReviewBindButtonsClick1(private val fragment: BookReviewFragment) :
    Function1<View, Unit> {
    // Toggles the sort order between likes and creation time, then reloads the first page
    override fun invoke(v: View) {
        // Selected means the time sort is active. For example, an unselected button switches to
        // create_time, shows 按时间 and becomes selected.
        if (v.isSelected) {
            (v as TextView).text = "按喜欢"
            fragment.viewModel.sortField = "like_num"
        } else {
            (v as TextView).text = "按时间"
            fragment.viewModel.sortField = "create_time"
        }
        v.isSelected = !v.isSelected
        // Scrolls to the top before reloading so the new first page is shown from its start.
        fragment.binding.commentList.scrollToPositionWithOffset(0, 0)
        fragment.viewModel.requestData(1, true)
    }

}
