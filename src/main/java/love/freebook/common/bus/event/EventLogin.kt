/*
 * Bus event that carries a login's UserEntry plus a success flag derived from it.
 */
package love.freebook.common.bus.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import love.freebook.common.room.entry.UserEntry

class EventLogin(val userEntry: UserEntry) : LiveEvent {
    val success: Boolean = userEntry != null
}
