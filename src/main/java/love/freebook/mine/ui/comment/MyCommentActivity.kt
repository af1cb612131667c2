/*
 * Shows the user's comments and replies in a RecyclerView fed by MyCommentViewModel.
 * Pull-to-refresh and load-more both call requestData without force, and each posted commentList
 * value is handed to CommentListObserver.
 */
package love.freebook.mine.ui.comment

import android.view.View
import app.core.setupBindingAdapter
import app.core.setLinearLayoutManager
import app.databinding2.AbstractMyCommentBinding
import mine.comment.CommentListObserver
import com.alibaba.android.arouter.facade.annotation.Route
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R
import love.freebook.mine.bean.MineCommentBean
import love.freebook.mine.factory.MineCommentItemFactory

@Route(path = "/mine/comment", name = "我的评论和回复", extras = 1)
class MyCommentActivity : BaseMvvmActivity<AbstractMyCommentBinding, MyCommentViewModel>() {

	override fun bindView(mView: View) {
    val recyclerView = binding.recyclerView
    recyclerView.itemAnimator = null
    recyclerView.setLinearLayoutManager()
    recyclerView.setupBindingAdapter {
      val factory = MineCommentItemFactory(this@MyCommentActivity)
      // The factory takes the current factory count as its view type and is registered under that
      // key, so the adapter can map rows to it.
      factory.setModelType(itemFactories.size, MineCommentBean::class.java)
      itemFactories.put(factory.viewType, factory)
    }
    var refrefreshLayout = binding.refreshLayout

    refrefreshLayout.onRefresh {
      viewModel.requestData(index, false)
    }
    // Called after onRefresh is registered, so that listener is in place for this initial refresh.
    refrefreshLayout.refresh()

    refrefreshLayout.onLoadMore {
      // The next page is derived from the last posted list, so a list at page 1 loads page 2. The
      // !! throws if load-more fires before any list has been posted.
      viewModel.requestData(viewModel.commentList.value!!.page + 1, false)
    }
    viewModel.commentList.observe(this, CommentListObserver(this))



  }

  override fun onDestroy() {
		super.onDestroy()
	}

	/**
	 * 获取layout id
	 */
	override val layoutId3: Int
		get() = R.layout.mine_activity_comment

	override val viewModelId: Int
		get() = 6

  companion object {
    const val DEFAULT_PAGE = 0
  }

}
