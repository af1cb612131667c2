/*
 * Declares an empty LiveEvent type for LiveEventBus; subscribers tell it apart only by its class.
 */
package love.freebook.core.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class EventLogoff : LiveEvent
