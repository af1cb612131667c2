/*
 * On each user change, hides the share dialog's second item unless the current user is the
 * letter's author. A null user is treated as uid -1, and the item is never shown again.
 */
package h.a.c.share

import android.view.View
import androidx.lifecycle.Observer
import app.ui.binding.ShareDialogBaseBinding
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.share.ShareBean
import love.freebook.common.room.entry.UserEntry

class ShareVisibilityObserver(
    val shareBean: ShareBean,
    val dialogBinding: ShareDialogBaseBinding
) : Observer<UserEntry?> {

    override fun onChanged(user: UserEntry?) {
        val userEntry = user as UserEntry?
        val userId = userEntry?.uid ?: -1L
        // This cast throws if the share data is not a LetterBean.
        val letterBean = shareBean.data as LetterBean

        val reviseId = letterBean.user?.id
        // An unknown author also hides the item.
        if (reviseId == null || userId != reviseId) {
            // 当前用户不是信件作者时隐藏该项
            dialogBinding.secondItem.root.visibility = View.GONE
        }
    }

}
