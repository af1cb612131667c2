/*
 * Applies a favorite-state event from the bus to the matching post in the collect list, changing
 * at most one item.
 */
package app.mine.collect

import androidx.lifecycle.Observer
import love.freebook.common.bus.event.EventLetterFav

class MyCollectFavObserver(private val fragment: MyCollectFragment) : Observer<EventLetterFav> {
    override fun onChanged(event: EventLetterFav) {
        val viewModel = fragment.viewModel
        val model = viewModel.listData.value ?: return
        model.data?.forEach {
            if (it.letterBean != null && it.id == event.id
                && it.letterBean?.fav != event.fav
            ) {
                it.letterBean?.updateFav(event.fav)
                // This returns from onChanged, not just from the lambda, so later items with the
                // same id are left alone.
                return
            }
        }
    }
}
