/*
 * Bus event for the like state of a letter. observe subscribes a list-backed observer, and
 * updateValue applies the event to one bean.
 */
package love.freebook.common.bus.event

import androidx.lifecycle.LifecycleOwner
import app.common.event.LetterLikeObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent
import love.freebook.common.bean.letter.LetterBean

data class EventLetterLike(val id: Long, val like: Boolean) : LiveEvent {

    companion object {
        /**
         * The subscription uses the channel named after this class and is bound to
         * lifecycleOwner's lifecycle.
         */
        fun observe(lifecycleOwner: LifecycleOwner, dataList: () -> List<Any>?) {
            LiveEventBus
                    .get(EventLetterLike::class.java.name, EventLetterLike::class.java)
                    .observe(lifecycleOwner, LetterLikeObserver(dataList))
        }
    }

    fun updateValue(bean: Any?): Boolean {
        // Only a LetterBean with the same id and a different like state is changed. For example,
        // event (3, true) on bean 3 with like false updates it and returns true, while event (3,
        // false) returns false.
        if ((bean as? LetterBean)?.id == id && bean.like != like) {
            bean.updateLike(like)
            return true
        } else return false
    }
}
