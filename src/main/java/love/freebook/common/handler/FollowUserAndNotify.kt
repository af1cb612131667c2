/*
 * Toggles a user's follow state optimistically. The user is marked pending in
 * UserActions.pendingFollows, the local flag is flipped, and then SocialApi.followUser is called.
 * On success it posts EventUserFollow on LiveEventBus and shows a toast. On exception it restores
 * the old flag. The pending mark is removed afterwards.
 */
package love.freebook.common.handler

import com.jeremyliao.liveeventbus.LiveEventBus
import h.a.c.api.SocialApi
import app.core.postToast
import app.ui.click.UserActions
import love.freebook.common.bean.user.UserBean
import love.freebook.common.bean.user.UserFollowBean
import love.freebook.common.bus.event.EventUserFollow
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

suspend fun followUserAndNotify(user: UserBean) {
    UserActions.pendingFollows.put(user.id, true)
    val originFollow = user.follow
    val isFollow = !originFollow
    // Type 1 requests a follow and 2 an unfollow; for example, originFollow=true gives
    // isFollow=false and type 2.
    val followType = if (isFollow) 1 else 2
    user.updateFollow(isFollow)
    val result = requestHttp {
        retrofit.create(SocialApi::class.java).followUser(user.id, followType)
    }
    if (result.isSuccess()) {
        val data: UserFollowBean = result.data!!
        val event = EventUserFollow(user.id, isFollow, data.followType)
        LiveEventBus.get(EventUserFollow::class.java.name, EventUserFollow::class.java).post(event)
        postToast(if (isFollow) "已关注" else "已取消关注")
    }
    result.exception?.let {
        user.updateFollow(originFollow)
        postToast(it.message)
    }
    UserActions.pendingFollows.remove(user.id)
}
