/*
 * Binds the letter header row, stores its follow button on the activity, and hides that button
 * when the viewer wrote the letter.
 */
package love.freebook.letter.ui.detail

import android.view.View
import androidx.annotation.LayoutRes
import app.ui.pagelist.BaseItemFactory
import app.letter.binding.LetterItemBaseBinding
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.view.brv.BindingViewHolder

class LetterHeaderItemType(
    private val activity: LetterDetailActivity,
    @LayoutRes layoutRes: Int
) : BaseItemFactory<LetterBean, LetterItemBaseBinding>(activity, layoutRes) {

    override fun onBind(holder: BindingViewHolder) {
        super.onBind(holder)

        activity.userFollowView = getBinding(holder).followButton

        // When both ids are unknown, the fallbacks "1" and "2" differ, so the button stays shown;
        // with a logged-in viewer "5" and author "5", it is hidden.
        val uid = loginProvider.value()?.uid ?: "1"
        val wid = activity.viewModel.letterDetail?.letterBean?.user?.id ?: "2"

        // 用户id和信件作者id相同，则隐藏
        if (uid == wid) {
            activity.userFollowView?.visibility = View.GONE
        }
    }
}
