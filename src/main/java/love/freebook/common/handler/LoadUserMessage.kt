/*
 * Fetches the message count through the given SocialApi and, on success, posts an EventUserMessage
 * wrapping the returned UserMessageBean on LiveEventBus; nothing is done on failure.
 */
package love.freebook.common.handler

import com.jeremyliao.liveeventbus.LiveEventBus
import h.a.c.api.SocialApi
import love.freebook.common.bean.user.UserMessageBean
import love.freebook.common.bus.event.EventUserMessage
import love.freebook.core.net.retorfit.requestHttp

suspend fun loadUserMessage(service: SocialApi) {
    val result = requestHttp {
        service.getMessageCount()
    }
    if (result.isSuccess()) {
        val data: UserMessageBean = result.data!!
        val event = EventUserMessage(data)
        LiveEventBus.get(EventUserMessage::class.java.name, EventUserMessage::class.java).post(event)
    }
}
