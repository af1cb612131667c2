/*
 * Shows a comment list screen that can be opened through the router path. Once the binding is
 * ready, it sets up the list's layout, divider and adapter, wires pull-to-refresh, starts the
 * first load and observes the view model's comments.
 */
package app.comment.list

import app.binding.comment.CommentListBinding
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.setupItemDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import love.freebook.comment.R
import love.freebook.comment.ui.list.BindingAdapterSetup
import love.freebook.comment.ui.list.CommentListDivider
import love.freebook.comment.ui.list.CommentListViewModel
import love.freebook.comment.ui.list.CommentRefreshHandler
import love.freebook.core.base.BaseMvvmFragment

@Route(path = "/comment/list/fragment")
class CommentListFragment: BaseMvvmFragment<CommentListBinding, CommentListViewModel>() {

    override val layoutId2 = R.layout.comment_fragment_comment_list

    override val viewModelId = 6

    override fun onBindingReady(binding: CommentListBinding){

        binding.commentList.run {
            setLinearLayoutManager()
            setupItemDecoration(CommentListDivider)
            setupBindingAdapter(BindingAdapterSetup(this@CommentListFragment))
        }

        binding.refreshLayout.run {
            onRefresh(CommentRefreshHandler(this@CommentListFragment))
            // The first page loads without a pull gesture.
            refresh()
        }

        // The observer is tied to the view lifecycle, so it stops receiving updates once the view
        // is destroyed.
        viewModel.comments.observe(viewLifecycleOwner, CommentListObserver(this))
    }

    companion object{
        @JvmField
        val DEFAULT_FLAG = 0
    }

}
