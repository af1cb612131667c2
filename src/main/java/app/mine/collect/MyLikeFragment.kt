/*
 * Shows the user's liked posts as a refreshable, paged list backed by MyLikeViewModel's
 * collectList. It is wired like MyCollectFragment but uses its own layout, adapter setup and
 * listeners. Fav and like events from the bus go to MyLikeFavObserver and MyLikeLikeObserver,
 * which patch items that are already loaded.
 */
package app.mine.collect

import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.databinding2.MyLikeBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import love.freebook.common.bus.event.EventLetterFav
import love.freebook.common.bus.event.EventLetterLike
import love.freebook.core.base.BaseMvvmFragment
import love.freebook.mine.R
import love.freebook.mine.ui.favorite.MyLikeAdapterSetup
import love.freebook.mine.ui.favorite.MyLikeLoadMoreListener
import love.freebook.mine.ui.favorite.MyLikeRefreshListener
import love.freebook.mine.ui.favorite.MyLikeViewModel

class MyLikeFragment : BaseMvvmFragment<MyLikeBinding, MyLikeViewModel>() {

    override val layoutId2 = R.layout.mine_fragment_favorite

    // data binding variable id of the view model
    override val viewModelId: Int = 6

    override fun onBindingReady(binding: MyLikeBinding) {
        this.binding.apply {

            recyclerView.itemAnimator = null
            recyclerView.setLinearLayoutManager()
            recyclerView.setupBindingAdapter(MyLikeAdapterSetup(this@MyLikeFragment))

            refreshLayout.onRefresh(MyLikeRefreshListener(this@MyLikeFragment))
            // Comes after onRefresh, so the first load finds the listener already set.
            refreshLayout.autoRefresh()
            refreshLayout.onLoadMore(MyLikeLoadMoreListener(this@MyLikeFragment))
        }

        viewModel.collectList.observe(this, CollectListAltObserver(this))
        // Both bus observers are bound to this fragment's lifecycle and read
        // viewModel.collectList, the same LiveData observed just above.
        LiveEventBus.get(EventLetterFav::class.java.name, EventLetterFav::class.java)
            .observe(this, MyLikeFavObserver(this))
        LiveEventBus.get(EventLetterLike::class.java.name, EventLetterLike::class.java)
            .observe(this, MyLikeLikeObserver(this))
    }
}
