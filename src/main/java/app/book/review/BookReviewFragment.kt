package app.book.review

import app.book.binding.BookReviewBinding
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.setupItemDecoration
import app.core.util.DebouncedClickListener
import java.util.concurrent.TimeUnit
import love.freebook.book.R
import love.freebook.book.ui.review.BookReviewBindButtonsClick1
import love.freebook.book.ui.review.BookReviewBindButtonsClick2
import love.freebook.book.ui.review.BookReviewBindButtonsClick3
import love.freebook.book.ui.review.BookReviewBindButtonsClick4
import love.freebook.book.ui.review.BookReviewDividerDecoration
import love.freebook.book.ui.review.BookReviewItemFactories
import love.freebook.book.ui.review.BookReviewRefreshListener
import love.freebook.book.ui.review.BookReviewViewModel
import love.freebook.core.base.BaseMvvmFragment

/**
 * Hosts the book's reviews with a sort toggle and three category tabs; each tab reloads page 1
 * with its category.
 */
class BookReviewFragment: BaseMvvmFragment<BookReviewBinding, BookReviewViewModel>() {

    override val layoutId2 = R.layout.bk_fragment_detail_review

    override val viewModelId = 6

    override fun onBindingReady(binding: BookReviewBinding){

        binding.commentList.run {
            // With no item animator, a new page swaps the list with no change animations.
            itemAnimator = null

            setLinearLayoutManager()
            setupItemDecoration(BookReviewDividerDecoration)
            setupBindingAdapter(BookReviewItemFactories(this@BookReviewFragment))
        }

        binding.refreshLayout.onRefresh(BookReviewRefreshListener(this))

        viewModel.letters.observe(viewLifecycleOwner, LetterListObserver(this))

        binding.headText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS, BookReviewBindButtonsClick1(this)))
        binding.commentText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS, BookReviewBindButtonsClick2(this)))
        binding.timeText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS, BookReviewBindButtonsClick3(this)))
        binding.titleText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS, BookReviewBindButtonsClick4(this)))
        // Comes last so the observer and click handlers exist first. It selects category 0 and
        // starts the first load.
        binding.commentText.performClick()
    }

    companion object

}
