/*
 * Shows the user's collected posts as a refreshable, paged list bound to MyCollectViewModel.
 * CollectListObserver watches listData, while two bus observers patch fav and like state in place
 * on items that are already loaded. All three are tied to the fragment's lifecycle.
 */
package app.mine.collect

import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.databinding2.MyCollectBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import love.freebook.common.bus.event.EventLetterFav
import love.freebook.common.bus.event.EventLetterLike
import love.freebook.core.base.BaseMvvmFragment
import love.freebook.mine.R
import love.freebook.mine.ui.favorite.MyCollectAdapterSetup
import love.freebook.mine.ui.favorite.MyCollectLoadMoreListener
import love.freebook.mine.ui.favorite.MyCollectRefreshListener
import love.freebook.mine.ui.favorite.MyCollectViewModel

class MyCollectFragment : BaseMvvmFragment<MyCollectBinding, MyCollectViewModel>() {

    override val layoutId2 = R.layout.mine_fragment_collect

    // data binding variable id of the view model
    override val viewModelId = 6

    override fun onBindingReady(binding: MyCollectBinding) {
        this.binding.apply {

            // Without an item animator, adapter changes are applied with no animation.
            recyclerView.itemAnimator = null
            recyclerView.setLinearLayoutManager()
            recyclerView.setupBindingAdapter(MyCollectAdapterSetup(this@MyCollectFragment))

            refreshLayout.onRefresh(MyCollectRefreshListener(this@MyCollectFragment))
            // Called only after the refresh listener is attached, so the first load already has a
            // handler.
            refreshLayout.autoRefresh()
            refreshLayout.onLoadMore(MyCollectLoadMoreListener(this@MyCollectFragment))
        }

        viewModel.listData.observe(this, CollectListObserver(this))
        // Bus channels are keyed by the event class name. Using the fragment as the owner stops
        // delivery when its lifecycle ends.
        LiveEventBus.get(EventLetterFav::class.java.name, EventLetterFav::class.java)
            .observe(this, MyCollectFavObserver(this))
        LiveEventBus.get(EventLetterLike::class.java.name, EventLetterLike::class.java)
            .observe(this, MyCollectLikeObserver(this))
    }
}
