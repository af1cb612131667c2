/*
 * Shows the user's followed accounts in a list and drives paging through MyFollowViewModel.
 * bindView sets up a divided linear RecyclerView that renders MineFollowBean items. It then wires
 * the refresh layout so that refresh and load-more both call requestData without force. A
 * FollowListObserver receives each followList update. The screen also answers EventUserFollow with
 * the follow data it currently holds, so other code can read this screen's loaded list.
 */
package love.freebook.mine.ui.follow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.setupItemDecoration

import mine.binder.MineFollowListBinder
import app.databinding2.MyFollowBinding
import app.mine.follow.FollowListObserver

import com.alibaba.android.arouter.facade.annotation.Route

import love.freebook.common.bus.event.EventUserFollow
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R
import love.freebook.mine.bean.MineFollowBean

@Route(path = "/mine/follow", name = "我的关注", extras = 1)
class MyFollowActivity: BaseMvvmActivity<MyFollowBinding, MyFollowViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val layoutId3: Int = R.layout.mine_activity_follow

    override val viewModelId: Int = 6

    override fun bindView(view: View) {
        binding.recyclerView.run {
            // Clearing the item animator turns off RecyclerView change animations when the adapter
            // rebinds items.
            itemAnimator = null
            // 布局管理器
            setLinearLayoutManager()
            // 设置分隔线
            setupItemDecoration {
                setDivider(1, 1, true)
                drawable = ColorDrawable(Color.parseColor("#1a000000"))
                // The first and last items get no divider, so lines appear only between entries.
                includeFirst = false
                includeLast = false
                setMargin(22, 22);
            }
            // 绑定适配器
            setupBindingAdapter {
                addType<MineFollowBean>(MineFollowListBinder(this@MyFollowActivity))
            }
        }
        binding.refreshLayout.run {
            onRefresh {
                viewModel.requestData(index, false)
            }
            // autoRefresh is called after onRefresh is registered, so the first automatic refresh
            // has a handler and loads the initial page.
            autoRefresh()
            onLoadMore {
                val data = viewModel.followList.value
                // Requests the page after the last loaded one, so if page 2 is loaded, page 3 is
                // requested and merged in the view model.
                viewModel.requestData(data!!.page + 1, false)
            }
        }
        viewModel.run {
            // The observer is tied to this activity's lifecycle and receives the whole merged list
            // bean on each post.
            followList.observe(this@MyFollowActivity, FollowListObserver(this@MyFollowActivity))
        }
        EventUserFollow.run {
            observe(this@MyFollowActivity) {
                // 提供当前关注列表数据
                viewModel.followList.value?.let {
                    // The lambda's value is the event's answer: the loaded data list, or null
                    // before any page has been posted.
                    return@observe it.data
                }
                return@observe null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
