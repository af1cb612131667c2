/*
 * Bus event that carries only the id of a deleted letter.
 */
package love.freebook.common.bus.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class EventLetterDelete(val id: Long) : LiveEvent
