package love.freebook.core.view.brv

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of a [BindingAdapter]: the data binding of its layout (null for a layout without one) and
 * the model bound last.
 */
class BindingViewHolder(itemView: View, val adapter: BindingAdapter) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binding layouts carry their name as the root's tag; other layouts get no binding.
     */
    @JvmField
    val viewDataBinding: ViewDataBinding? = if (itemView.tag is String) DataBindingUtil.bind(itemView) else null

    internal var boundModel: Any? = null

    /**
     * Unchecked: a wrong M fails where the caller uses the value, not here. Before any bind the
     * model is null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(): M = boundModel as M

    @Suppress("UNCHECKED_CAST")
    fun <B : ViewDataBinding> getBinding(): B = viewDataBinding as B
}
