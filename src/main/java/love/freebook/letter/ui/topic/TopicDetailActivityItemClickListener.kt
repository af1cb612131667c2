/*
 * Adapts a click to the item's action. On click it asks the owning factory for the model bound to
 * the holder and passes that model to the action. The clicked View itself is not used.
 */
package love.freebook.letter.ui.topic

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.pagelist.BaseItemFactory
import love.freebook.core.view.brv.BindingViewHolder

class TopicDetailActivityItemClickListener(
    private val mAction: Function1<Any, Unit?>,
    private val mOwner: BaseItemFactory<String, ViewDataBinding>,
    private val mHolder: BindingViewHolder
) : Function1<View, Unit> {
    override operator fun invoke(it: View) {
        mAction(mOwner.getModel(mHolder))
    }
}
