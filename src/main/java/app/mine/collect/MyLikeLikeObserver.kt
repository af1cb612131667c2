/*
 * Applies a like-state event to the first item in MyLikeFragment's collectList whose id matches
 * and whose like state differs, calling updateLike once.
 */
package app.mine.collect

import androidx.lifecycle.Observer
import love.freebook.common.bus.event.EventLetterLike

class MyLikeLikeObserver(private val fragment: MyLikeFragment) : Observer<EventLetterLike> {
    override fun onChanged(event: EventLetterLike) {
        val viewModel = fragment.viewModel
        // Nothing happens until collectList has a value.
        val model = viewModel.collectList.value ?: return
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
