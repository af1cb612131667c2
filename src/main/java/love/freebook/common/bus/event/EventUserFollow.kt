/*
 * Bus event for a user's follow state and follow type. observe subscribes a list-backed observer.
 * updateValue applies the event to a matching UserBean, which it finds either directly or inside a
 * wrapper read by reflection.
 */
package love.freebook.common.bus.event

import androidx.lifecycle.LifecycleOwner
import app.common.event.UserFollowObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent
import love.freebook.common.bean.user.UserBean

data class EventUserFollow(val id: Long, val follow: Boolean, val followType: Int) : LiveEvent {

    companion object {
        /**
         * The subscription is keyed by this class's name and bound to lifecycleOwner's lifecycle.
         */
        fun observe(lifecycleOwner: LifecycleOwner, dataList: () -> List<*>?) {
            LiveEventBus
                    .get(EventUserFollow::class.java.name, EventUserFollow::class.java)
                    .observe(lifecycleOwner, UserFollowObserver(dataList))
        }
    }


    fun updateValue(bean: Any?): Boolean {
        // The wrapper bean is not visible from this module, so its user is read by reflection
        if (bean?.javaClass?.name == "love.freebook.mine.bean.MineFollowBean") {
            // getDeclaredField throws NoSuchFieldException if the wrapper has no field named user.
            val field = bean.javaClass.getDeclaredField("user").apply { isAccessible = true }
            val user = field.get(bean)
            // Unlike the like and fav events, a matching id is enough here: updateFollow runs even
            // when the state already matches.
            if ((user as? UserBean)?.id == id) {
                user.updateFollow(follow, followType)
                return true
            }
        } else if ((bean as? UserBean)?.id == id) {
            bean.updateFollow(follow, followType)
            return true
        }

        // This is also reached when the wrapper's user has another id or is not a UserBean.
        return false
    }
}
