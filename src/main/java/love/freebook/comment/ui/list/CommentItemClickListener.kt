/*
 * Turns a click on a holder's view into a call to onClick with the model the factory returns for
 * that holder, read at click time.
 */
package love.freebook.comment.ui.list

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.pagelist.BaseItemFactory
import love.freebook.common.bean.comment.CommentListBean
import love.freebook.core.view.brv.BindingViewHolder

/**
 * 评论适配器的Item点击事件监听器
 * @property onClick Item的点击事件回调
 */
class CommentItemClickListener(private val onClick: (Any) -> Unit,
                               private val factory: BaseItemFactory<CommentListBean, ViewDataBinding>,
                               private val holder: BindingViewHolder)
                               : (View) -> Unit {
    override fun invoke(p1: View) {
        onClick(factory.getModel(holder))
    }
}
