/*
 * Shows received likes: the list renders MineGetLikeBean rows through a binding adapter, refresh
 * and load-more both call loadPage without forcing, and BeLikeListObserver reacts to each
 * likeListData update. A refresh starts as soon as the view is bound.
 */
package love.freebook.mine.ui.like

import android.view.View
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.databinding2.MyBeLikeBinding
import app.mine.like.BeLikeListObserver
import com.alibaba.android.arouter.facade.annotation.Route
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R
import love.freebook.mine.bean.MineGetLikeBean

/**
 * 我被喜欢的界面
 */
@Route(path = "/mine/belike", name = "我的获得喜欢", extras = 1)
class MyBeLikeActivity : BaseMvvmActivity<MyBeLikeBinding, MyBeLikeViewModel>() {
    companion object {
        const val INITIAL_STATE = 0
    }

    override val layoutId3: Int
        get() = R.layout.mine_activity_getlike

    //ViewModel的Id
    override val viewModelId: Int
        get() = 6

    override fun bindView(view: View) {
        binding.mRecyclerView.apply {
            itemAnimator = null
            setLinearLayoutManager()
            setupBindingAdapter {
                // 列表项布局
                addType<MineGetLikeBean>(this@MyBeLikeActivity, R.layout.mine_item_getlike)
            }
        }
        binding.mRefreshLayout.apply {
            onRefresh {
                viewModel.loadPage(index, false)
            }
            // Starts the first load right away, so the list is fetched without a pull gesture.
            autoRefresh()
        }

        binding.mRefreshLayout.onLoadMore {
            // Requires a page to be loaded already; the next page number is one past the last,
            // e.g. page 3 after page 2.
            val rsp = viewModel.likeListData.value!!
            viewModel.loadPage(rsp.page + 1, false)
        }
        viewModel.likeListData.observe(this, BeLikeListObserver(this))
    }


}
