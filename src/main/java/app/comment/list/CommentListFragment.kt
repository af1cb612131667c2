package app.comment.list

import app.binding.comment.CommentListBinding
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.setupItemDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import love.freebook.comment.ui.list.CommentListViewModel
import love.freebook.core.base.BaseMvvmFragment

@Route(path = "/comment/list/fragment")
class CommentListFragment: BaseMvvmFragment<CommentListBinding, CommentListViewModel>() {

    override fun getLayoutId()= R.layout.comment_list

    override fun getViewModelId() = 6

    override fun bindViews(binding: CommentListBinding){

        this.binding.commentList.run {

            setLinearLayoutManager()
            setupItemDecoration {
                orientation = VERTICAL
                size = 12.dp
            }

            setupBindingAdapter<CommentListFragment2>{

                viewScope().launch{

                    // setItems runs only if all four drawables load. It receives the last one, the
                    // un-thumbed icon, because each inner it hides the outer one.
                    context.getDrawable(R.drawable.avatar_test)?.toCircleAvatar()?.let {
                        context.getDrawable(R.drawable.image_test)?.toPrintBorderRadiusImage()?.let {
                            context.getDrawable(R.drawable.comment_image_thumb_up)?.toThumberImage()?.let {
                                context.getDrawable(R.drawable.comment_image_unthumb_up)?.toThumberImage()?.let {
                                    setItems(it)
                                }
                            }
                        }
                    }

                }

                // Only the items take focus, not the list itself.
                focusable = 0
                itemFocusable = 1
            }

        }

        this.binding.refreshLayout.run {

            setOnRefreshListener {
                viewModel.refreshOrRetry()
            }
            // Shows the spinner before the first result, since no pull gesture starts this load.
            setRefreshing()

        }

        viewModel._comments.observe(viewLifecycleOwner) {

            when (it) {
                is UiState.Error->{
                    this.binding.empty.gone()
                    this.binding.refreshLayout.isRefreshing = false
                }
                is UiState.Loading->{
                    this.binding.empty.gone()
                    // Unlike the review screen, Loading here drives the spinner both ways.
                    if(!it.state) {
                        this.binding.refreshLayout.isRefreshing = false
                    }else{
                        this.binding.refreshLayout.isRefreshing = true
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
    }

    companion object{
        @JvmField
        val DEFAULT_FLAG = 0
    }

}
