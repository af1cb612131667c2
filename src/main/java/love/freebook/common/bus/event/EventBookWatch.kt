package love.freebook.common.bus.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import love.freebook.common.bean.book.BookBean

data class EventBookWatch(val id: Long, val actionType: Int, val watchType: Int) : LiveEvent {

    /**
     * Returns true when the bean, or the book held by its wrapper, has this id; nothing is changed
     * on the bean.
     */
    fun updateValue(bean: Any?): Boolean {
        // The wrapper bean is not visible from this module, so its book is read by reflection
        if (bean?.javaClass?.name == "love.freebook.mine.bean.MineReadBean") {
            // getDeclaredField throws NoSuchFieldException if the wrapper no longer has a field
            // named "book".
            val field = bean.javaClass.getDeclaredField("book").apply { isAccessible = true }
            val book = field.get(bean)
            if ((book as? BookBean)?.id == id) return true
        } else if ((bean as? BookBean)?.id == id) {
            return true
        }

        return false
    }

}
