/*
 * Mirrors the fav observer for likes: it finds the first collect-list item with the event's id
 * whose like state differs, and calls updateLike on it.
 */
package app.mine.collect

import androidx.lifecycle.Observer
import love.freebook.common.bus.event.EventLetterLike

class MyCollectLikeObserver(private val fragment: MyCollectFragment) : Observer<EventLetterLike> {
    override fun onChanged(event: EventLetterLike) {
        val viewModel = fragment.viewModel
        // Events that arrive before the list has loaded are dropped.
        val model = viewModel.listData.value ?: return
        model.data?.forEach {
            if (it.letterBean != null && it.id == event.id
                && it.letterBean?.like != event.like
            ) {
                it.letterBean?.updateLike(event.like)
                return
            }
        }
    }
}
