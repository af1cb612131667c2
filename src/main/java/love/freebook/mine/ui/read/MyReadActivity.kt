/*
 * Shows a refreshable, pageable list of MineReadBean items loaded by MyReadViewModel. The refresh
 * layout's callbacks call viewModel.loadPage, the view model posts the merged pages to listData,
 * and ReadListObserver reacts to each value. Tapping the hint text flips viewModel.sortKey and
 * refreshes, so the list is fetched again in the new order.
 */
package love.freebook.mine.ui.read

import android.view.View
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.util.DebouncedClickListener
import mine.binder.MineReadBinder
import app.databinding2.MineReadBindingBase
import app.mine.read.ReadBookWatchObserver
import app.mine.read.ReadListObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import love.freebook.common.bus.event.EventBookWatch
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R
import love.freebook.mine.bean.MineReadBean
import java.util.concurrent.TimeUnit

/**
 * 描述:      我的看过  列表
 */
@Route(
    path = "/mine/read",
    name = "我的看过",
    extras = 1,
)
class MyReadActivity : BaseMvvmActivity<MineReadBindingBase, MyReadViewModel>() {
    companion object {
        const val ZERO_VALUE = 0
    }

    override val layoutId3: Int
        get() = R.layout.mine_activity_read

    override val viewModelId: Int
        get() = 6

    override fun bindView(view: View) {

        // 初始化列表
        with(binding.contentList) {
            // With no item animator, rows are updated without the default change animations.
            itemAnimator = null
            setLinearLayoutManager()
            // 设置适配器
            setupBindingAdapter {
                val binder = MineReadBinder(this@MyReadActivity)
                // The view type is the number of factories already registered, so this binder
                // takes the next free index and is stored under it.
                binder.setModelType(itemFactories.size, MineReadBean::class.java)
                itemFactories.put(binder.viewType, binder)
            }
        }

        // 点击切换排序
        binding.hintText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            // Any key other than "rank_score" switches to "rank_score"; "rank_score" switches
            // to "create_time".
            viewModel.sortKey = if (viewModel.sortKey != "rank_score") {
                binding.hintText.text = "按推荐指数"
                "rank_score"
            } else {
                binding.hintText.text = "按添加时间"
                "create_time"
            }
            binding.refreshLayout.refresh()
        })

        // 页面监听
        with(binding.refreshLayout) {
            onRefresh {
                viewModel.loadPage(index, false)
            }
            // This call comes after onRefresh is set, so it starts the first load.
            refresh()
            onLoadMore {
                // The next page number comes from the page held in listData, so this needs a page
                // already loaded; with page 2 loaded, this requests page 3.
                viewModel.loadPage(viewModel.listData.value!!.page + 1, false)
            }
        }

        // 页面状态变更通知
        viewModel.hasBooks.set(false)
        viewModel.bookCount.set(0)
        viewModel.listData.observe(this, ReadListObserver(this))

        // Events are matched by the class name and are delivered only while this activity's
        // lifecycle is active.
        LiveEventBus.get(EventBookWatch::class.java.name, EventBookWatch::class.java)
            .observe(this, ReadBookWatchObserver(this))

    }

    // 销毁
    override fun onDestroy() {
        super.onDestroy()
    }
}
