/*
 * Shows a non-empty list of ActivityBean as one row that holds a nested two-column grid. For each
 * holder, onCreate sets up the grid, its dividers and a nested adapter once, and registers an
 * ActivityItemFactory2 whose clicks open the activity's link in WebViewActivity. onBind then only
 * hands the row's list to that nested adapter. isFor decides which models reach this factory.
 */
package love.freebook.book.ui.detail.item

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.book.binding.BaseRecyclerBinding
import app.core.bindingAdapter
import app.ui.pagelist.BaseItemFactory
import app.core.setGridLayoutManager
import app.core.setupBindingAdapter
import app.core.setupItemDecoration
import love.freebook.book.R
import love.freebook.common.bean.activity.ActivityBean
import love.freebook.common.ui.WebViewActivity
import love.freebook.core.view.brv.BindingViewHolder
import love.freebook.core.view.brv.annotaion.DividerOrientation

class BookDetailActivityItemFactory(lifecycleOwner: LifecycleOwner) :
    BaseItemFactory<List<ActivityBean>, BaseRecyclerBinding>(lifecycleOwner, R.layout.bk_item_activity_group) {

    override fun onBind(holder: BindingViewHolder) {
        val binding = getBinding(holder)
        binding.recyclerView.bindingAdapter.setData(getModel(holder))
    }

    override fun isFor(model: Any): Boolean {
        if (model is List<*>) {
            model as List<*>
            // Only the first element is checked: an empty list, or one that starts with another
            // type, is rejected, and later elements are not type-checked.
            return model.isNotEmpty() && model[0] is ActivityBean
        }
        return false
    }

    override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
        super.onCreate(parent, holder)
        val binding = getBinding(holder)
        binding.recyclerView.setupItemDecoration {
            setOrientation(DividerOrientation.GRID)
            setDivider(26, 13, true)
            includeFirst = false
            includeLast = false
        }
        binding.recyclerView.setGridLayoutManager(2)
        binding.recyclerView.setupBindingAdapter {
            ActivityItemFactory2(lifecycleOwner, R.layout.bk_item_activity) { activity ->
                WebViewActivity.start(parent.context, activity.link)
            }.also {
                // The new factory's view type is the number of factories already registered, and
                // the factory is then stored under that same type.
                it.setModelType(itemFactories.size, ActivityBean::class.java)
                itemFactories[it.viewType] = it
            }
        }
    }
}
