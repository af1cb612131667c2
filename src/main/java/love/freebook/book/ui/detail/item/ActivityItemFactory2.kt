/*
 * Builds list items that each show one ActivityBean from the given layout. When a click callback
 * is given, clicks on the item pass the model bound to that holder to the callback.
 */
package love.freebook.book.ui.detail.item

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.pagelist.BaseItemFactory
import app.core.util.DebouncedClickListener
import love.freebook.common.bean.activity.ActivityBean
import love.freebook.core.view.brv.BindingViewHolder
import java.util.concurrent.TimeUnit

class ActivityItemFactory2(
    lifecycleOwner: LifecycleOwner,
    layoutId: Int,
    private val onClick: ((ActivityBean) -> Unit)?
) : BaseItemFactory<ActivityBean, ViewDataBinding>(lifecycleOwner, layoutId, -1, -1) {

    override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
        super.onCreate(parent, holder)
        // With no callback the item gets no click listener at all.
        val onClick = onClick ?: return
        // Clicks on the whole item are throttled to one per 500 ms
        holder.itemView.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            // The model is looked up when the click happens, not when the listener is created, so
            // a recycled holder reports the model it is bound to at that moment.
            onClick(getModel(holder))
        })
    }
}
