package love.freebook.book.ui.review

import android.view.View
import app.core.scrollToPositionWithOffset

class BookReviewBindButtonsClick2(private val fragment: BookReviewFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        // Exactly one of the three tabs is selected; this one maps to category 0.
        fragment.binding.nameText.isSelected = true
        fragment.binding.timeText.isSelected = false
        fragment.binding.contentText.isSelected = false
        fragment.viewModel.setCategory(0)
        fragment.binding.recyclerView.scrollToPositionWithOffset(0, 0)
    }
}
