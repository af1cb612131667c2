/*
 * Bus event that carries a comment count together with a tag string.
 */
package love.freebook.common.bus.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class EventCommentCount(val count: Int, val tag: String) : LiveEvent
