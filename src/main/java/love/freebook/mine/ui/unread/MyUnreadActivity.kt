package love.freebook.mine.ui.unread

import android.annotation.SuppressLint
import android.view.View
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.util.DebouncedClickListener
import mine.binder.MineReadHistoryBinder
import app.databinding2.MyUnreadBinding
import app.unread.BookWatchObserver
import app.unread.UnreadReadObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import love.freebook.common.bus.event.EventBookWatch
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.BR
import love.freebook.mine.R
import love.freebook.mine.bean.MineReadBean
import java.util.concurrent.TimeUnit

@Route(path = "/mine/unread", name = "我的想看", extras = 1)
class MyUnreadActivity : BaseMvvmActivity<MyUnreadBinding, MyUnreadViewModel>() {
    override val layoutId3 = R.layout.mine_activity_unread
    override val viewModelId: Int = BR.viewModel

    companion object {
        const val START_PAGE = 0
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(view: View) {

        binding.recyclerView.apply {
            // Item change animations are turned off here.
            this.itemAnimator = null
            this.setLinearLayoutManager()
            this.setupBindingAdapter {
                // Register the item binder under its own view type
                val binder = MineReadHistoryBinder(this@MyUnreadActivity)
                // Using the current factory count as the view type gives this binder a type number
                // no other registered binder already holds.
                binder.setModelType(itemFactories.size, MineReadBean::class.java)
                itemFactories.put(binder.viewType, binder)
            }
        }

        binding.actionText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            // Any value other than "rank_score", including the initial "id", switches to
            // "rank_score"; "rank_score" switches to "create_time", so each tap toggles the two
            // orders.
            viewModel.sortField = if (viewModel.sortField != "rank_score") {
                binding.actionText.text = "按推荐指数"
                "rank_score"
            } else {
                binding.actionText.text = "按添加时间"
                "create_time"
            }
            // Changing the sort order reloads the list from the refresh index rather than
            // appending to the loaded pages.
            binding.refreshLayout.refresh()
        })

        binding.refreshLayout.onRefresh {
            viewModel.requestData(this.index, false)
        }
        binding.refreshLayout.autoRefresh()

        binding.refreshLayout.onLoadMore {
            // This assumes a page has already been posted to readList; loading more before the
            // first result arrives throws.
            viewModel.requestData(viewModel.readList.value!!.page + 1, false)
        }
        // The has-books flag and the book count are reset before observers attach, so the first refresh
        // starts from START_PAGE.
        viewModel.hasBooks.set(false)
        viewModel.bookCount.set(START_PAGE)

        viewModel.readList.observe(this, UnreadReadObserver(this))
        LiveEventBus.get(EventBookWatch::class.java.name, EventBookWatch::class.java)
            .observe(this, BookWatchObserver(this))

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
