/*
 * Starts user network work on GlobalScope, outside any screen's lifecycle: loading messages, and
 * following or unfollowing a user.
 */
package love.freebook.common.handler

import h.a.c.api.SocialApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import love.freebook.common.bean.user.UserBean
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.retrofit

/**
 * 用户相关操作：未读消息数、关注
 */
class UserHandler {
    companion object {
        /** 检测新消息（已登录时） */
        fun userMessage() {
            if (loginProvider.isLoggedIn()) {
                // When the user is logged out no request is made at all.
                GlobalScope.launch { loadUserMessage(retrofit.create(SocialApi::class.java)) }
            }
        }

        /** 提交关注 / 取消关注 */
        @JvmStatic
        fun sendFollowClick(user: UserBean) {
            GlobalScope.launch { followUserAndNotify(user) }
        }
    }
}
