/*
 * Bus event for the favourite state of a letter. observe subscribes a list-backed observer, and
 * updateValue applies the event to one bean.
 */
package love.freebook.common.bus.event

import androidx.lifecycle.LifecycleOwner
import app.common.event.LetterFavObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent
import love.freebook.common.bean.letter.LetterBean

data class EventLetterFav(val id: Long, val fav: Boolean) : LiveEvent {

    companion object {
        /**
         * The subscription uses the channel named after this class and is bound to
         * lifecycleOwner's lifecycle.
         */
        fun observe(lifecycleOwner: LifecycleOwner, dataList: () -> List<Any>?) {
            LiveEventBus
                    .get(EventLetterFav::class.java.name, EventLetterFav::class.java)
                    .observe(lifecycleOwner, LetterFavObserver(dataList))
        }
    }


    fun updateValue(bean: Any?): Boolean {
        // Only a LetterBean with the same id and a different fav state is changed. For example,
        // event (7, true) on bean 7 with fav false updates it and returns true, while event (7,
        // false) returns false.
        if ((bean as? LetterBean)?.id == id && bean.fav != fav) {
            bean.updateFav(fav)
            return true
        } else return false
    }
}
