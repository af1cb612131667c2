/*
 * Shows the current user's fans as a paged list with pull-to-refresh and load-more, while
 * MyFansViewModel does the fetching and paging. A refresh and a load-more both call requestData
 * with force false, so neither shows a full-screen loading state. Load-more takes the next page
 * number from the page last posted to fansList. FansListObserver receives each posted page and
 * renders it.
 */
package love.freebook.mine.ui.fans

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.setupItemDecoration
import mine.binder.MineFollowBinder
import app.databinding2.MyFansBinding
import app.mine.fans.FansListObserver
import com.alibaba.android.arouter.facade.annotation.Route
import love.freebook.common.bus.event.EventUserFollow
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R
import love.freebook.mine.bean.MineFollowBean

@Route(path = "/mine/fans", name = "我的粉丝", extras = 1)
class MyFansActivity : BaseMvvmActivity<MyFansBinding, MyFansViewModel>() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override val layoutId3: Int
        get() = R.layout.mine_activity_fans

    override val viewModelId: Int
        get() = 6

    override fun bindView(view: View) {
        binding.recyclerView.also {
            // With no item animator, list updates are applied without item animations.
            it.itemAnimator = null
            it.setLinearLayoutManager()
            it.setupItemDecoration {
                setDivider(1, 1, true)
                drawable = ColorDrawable(Color.parseColor("#1a000000"))
                includeLast = false
                setMargin(22, 22)
            }
            it.setupBindingAdapter {
                addType<MineFollowBean>(MineFollowBinder(this@MyFansActivity))
            }
        }

        binding.refreshLayout.also {
            it.onRefresh { viewModel.requestData(page = index, false) }
            // This starts a refresh as soon as the screen is bound, so the first page is requested
            // through the same onRefresh path.
            it.autoRefresh()
        }
        binding.refreshLayout.onLoadMore {
            val lastValue = viewModel.fansList.value
            // Requires fansList to already hold a page: if page 3 was the last one loaded, this
            // requests page 4.
            viewModel.requestData(page = lastValue!!.page + 1, false)
        }

        viewModel.fansList.observe(this, FansListObserver(this))

         //注册关注事件
        EventUserFollow.observe(this) {
            viewModel.fansList.value?.data
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
