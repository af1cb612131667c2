package love.freebook.common.handler

import h.a.c.api.SocialApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import love.freebook.core.net.retorfit.retrofit

class UserHandler {

    companion object {

        /**
         * 检测新消息：未读数经 EventUserMessage 发出
         */
        fun userMessage() {
            GlobalScope.launch {
                loadUserMessage(retrofit.create(SocialApi::class.java))
            }
        }
    }
}
