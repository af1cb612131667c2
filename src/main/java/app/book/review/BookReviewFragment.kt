package app.book.review

import app.book.binding.BookReviewBinding
import app.core.preventDuplicateClicks
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.setupItemDecoration
import love.freebook.book.ui.review.BookReviewViewModel
import love.freebook.core.base.BaseMvvmFragment

/**
 * Hosts a list of comment pages with four filter buttons; the filter goes in viewModel.type and
 * each button reloads with it.
 */
class BookReviewFragment: BaseMvvmFragment<BookReviewBinding, BookReviewViewModel>() {

    override fun getLayoutId()= R.layout.book_review

    override fun getViewModelId() = 6

    override fun bindViews(binding: BookReviewBinding){

        this.binding.commentList.run {
            // With no item animator, replaceItems swaps the whole list with no change animations.
            itemAnimator = null

            setLinearLayoutManager()
            setupItemDecoration {
                orientation = HORIZONTAL
                size = 12.dp
            }
            setupBindingAdapter<CommentFragment2>{

                setItems(it)

                registerOnPageChangeCallback{
                    // Points at the page after the current one and wraps past the end. With
                    // totalItems = 5, page 2 gives 3 and page 4 gives 0.
                    viewModel.nextIndex =  if(it == viewModel.totalItems-1) 0 else { it+1}
                }

            }
        }

        this.binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshOrRetry()
        }

        viewModel._letters.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Error->{
                    this.binding.empty.gone()
                    this.binding.refreshLayout.isRefreshing = false
                }
                is UiState.Loading->{
                    this.binding.empty.gone()
                    // Loading only ever stops the spinner here and never starts it. The refresh
                    // layout's own gesture shows it.
                    if(!it.state) {
                        this.binding.refreshLayout.isRefreshing = false
                    }
                }
                is UiState.Success->{
                    this.binding.refreshLayout.isRefreshing = false
                    (this.binding.commentList.adapter as? BindingAdapter)?.replaceItems(it.data)
                    // A null list and an empty list both show the empty view.
                    if(it.data.isNullOrEmpty()) {
                        this.binding.empty.visible()
                    }else{
                        this.binding.empty.gone()
                    }
                }
            }
        }

        this.binding.sort.preventDuplicateClicks {
            viewModel.type = 0
            viewModel.refreshOrRetry()
        }
        this.binding.btnAll.preventDuplicateClicks {
            viewModel.type = 1
            viewModel.refreshOrRetry()
        }
        this.binding.btnRecommend.preventDuplicateClicks {
            viewModel.type = 2
            viewModel.refreshOrRetry()
        }
        this.binding.btnRecommendNot.preventDuplicateClicks {
            viewModel.type = 3
            viewModel.refreshOrRetry()
        }
        // Comes last so the observer and click handlers exist first. It selects type 1 and starts
        // the first load.
        this.binding.btnAll.performClick()
    }

    companion object

}
