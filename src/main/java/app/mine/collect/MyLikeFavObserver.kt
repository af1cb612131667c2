/*
 * Applies a favorite-state event to MyLikeFragment's collectList, updating only the first item
 * whose id matches and whose fav state differs.
 */
package app.mine.collect

import androidx.lifecycle.Observer
import love.freebook.common.bus.event.EventLetterFav

class MyLikeFavObserver(private val fragment: MyLikeFragment) : Observer<EventLetterFav> {
    override fun onChanged(event: EventLetterFav) {
        val viewModel = fragment.viewModel
        val model = viewModel.collectList.value ?: return
        model.data?.forEach {
            if (it.letterBean != null && it.id == event.id
                && it.letterBean?.fav != event.fav
            ) {
                it.letterBean?.updateFav(event.fav)
                // A non-local return that leaves onChanged entirely.
                return
            }
        }
    }
}
