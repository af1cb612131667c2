/*
 * Bus event that carries a single UserMessageBean.
 */
package love.freebook.common.bus.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import love.freebook.common.bean.user.UserMessageBean

data class EventUserMessage(val message: UserMessageBean) : LiveEvent
