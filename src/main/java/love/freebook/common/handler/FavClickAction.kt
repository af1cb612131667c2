/*
 * Toggles a letter's favourite state. It flips the local flag first, then sends the matching
 * favorite request. On success it broadcasts the new state; on an exception it reverts the flag.
 * Removing a favourite first asks for confirmation in a dialog, while adding one starts the
 * request at once. The letter id stays in LetterActions.favedLetters while the coroutine runs.
 */
package love.freebook.common.handler

import h.a.c.api.SocialApi
import app.ui.click.LetterActions
import app.core.postToast
import app.core.util.ActivityStack
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bus.event.EventLetterFav
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.common.room.entry.UserEntry
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

class FavClickAction(private val letter: LetterBean) : (UserEntry) -> Unit {

    override fun invoke(entry: UserEntry) {
        // The request is wrapped in a lambda so the same code can run either directly or from the
        // dialog's confirm button.
        val request = {
            MainScope().launch {
                // Track the letter while its fav request is in flight
                LetterActions.favedLetters.put(letter.id, true)
                // The target state is captured before updateFav changes the letter. For example,
                // fav false gives fav true and type 1, and fav true gives fav false and type 2.
                val fav = !letter.fav
                val type = if (fav) 1 else 2
                letter.updateFav(fav)
                requestHttp {
                    retrofit.create(SocialApi::class.java).favoritePost(letter.id, type)
                }.apply {
                    if (isSuccess()) {
                        data!!
                        LiveEventBus.get(EventLetterFav::class.java.name, EventLetterFav::class.java)
                            .post(EventLetterFav(letter.id, fav))
                        if (fav) {
                            postToast("收藏成功")
                        }
                    }
                    // This check is separate from isSuccess, so only a result carrying an
                    // exception undoes the local change and shows its message.
                    if (exception != null) {
                        // Roll back the optimistic update
                        letter.updateFav(!fav)
                        postToast(exception!!.message)
                    }
                }
                // This runs after either outcome and clears the entry put at the start.
                LetterActions.favedLetters.remove(letter.id)
            }
        }
        // ActivityStack.top() must return an activity here, or the !! throws before any dialog
        // appears.
        if (letter.fav) {
            CommonAlertDialog().apply {
                title = "确定要取消收藏吗？"
                setNegativeButton("取消") {
                    dismissSafely()
                }
                setPositiveButton("确定") {
                    dismissSafely()
                    request()
                }
            }.showSafely(ActivityStack.top()!!.supportFragmentManager)
        } else {
            request()
        }
    }


}
