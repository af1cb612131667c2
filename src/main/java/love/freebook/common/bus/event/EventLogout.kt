/*
 * Bus event with no data that signals a logout.
 */
package love.freebook.common.bus.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class EventLogout : LiveEvent
