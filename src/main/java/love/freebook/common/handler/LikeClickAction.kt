/*
 * Toggles a letter's like state optimistically. The local flag flips before likePost is sent. On
 * success, EventLetterLike carries the new state; on an exception, the flag is reverted and the
 * message is shown. There is no confirmation step in either direction.
 */
package love.freebook.common.handler

import h.a.c.api.SocialApi
import app.ui.click.LetterActions
import app.core.postToast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bus.event.EventLetterLike
import love.freebook.common.room.entry.UserEntry
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

class LikeClickAction(private val letter: LetterBean) : (UserEntry) -> Unit {

    override fun invoke(entry: UserEntry) {
        val service = retrofit.create(SocialApi::class.java)
        MainScope().launch {
            // Track the letter while its like request is in flight
            LetterActions.likedLetters.put(letter.id, true)
            // The value is captured before updateLike mutates the letter. For example, like true
            // gives like false and type 2.
            val like = !letter.like
            val type = if (like) 1 else 2
            letter.updateLike(like)
            requestHttp {
                service.likePost(letter.id, type)
            }.apply {
                if (isSuccess()) {
                    data!!
                    LiveEventBus.get(EventLetterLike::class.java.name, EventLetterLike::class.java)
                        .post(EventLetterLike(letter.id, like))
                }
                // Rollback depends on exception being set, not on isSuccess being false.
                if (exception != null) {
                    // Roll back the optimistic update
                    letter.updateLike(!like)
                    postToast(exception!!.message)
                }
            }
            LetterActions.likedLetters.remove(letter.id)
        }
    }

}
