/*
 * Bus event for the like state of a comment. observe subscribes a list-backed observer, and
 * updateValue applies the event to one bean.
 */
package love.freebook.common.bus.event

import androidx.lifecycle.LifecycleOwner
import app.common.event.CommentLikeObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent
import love.freebook.common.bean.comment.CommentBean

data class EventCommentLike(val id: Long, val like: Boolean) : LiveEvent {

    companion object {
        /**
         * The subscription uses the channel named after this class and is bound to
         * lifecycleOwner's lifecycle.
         */
        fun observe(lifecycleOwner: LifecycleOwner, dataList: () -> List<Any>?) {
            LiveEventBus
                    .get(EventCommentLike::class.java.name, EventCommentLike::class.java)
                    .observe(lifecycleOwner, CommentLikeObserver(dataList))
        }
    }

    fun updateValue(bean: Any?): Boolean {
        // Only a CommentBean with the same id and a different like state is changed. For example,
        // event (5, true) on bean 5 with like false updates it and returns true, while event (5,
        // false) returns false.
        if ((bean as? CommentBean)?.id == id && bean.like != like) {
            bean.updateLike(like)
            return true
        } else return false
    }
}
