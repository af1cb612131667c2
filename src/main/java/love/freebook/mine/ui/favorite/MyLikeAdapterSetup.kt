/*
 * Registers a MineCollectBinder, built for the like fragment, as a row factory on the like list's
 * BindingAdapter.
 */
package love.freebook.mine.ui.favorite

import androidx.recyclerview.widget.RecyclerView
import mine.binder.MineCollectBinder
import app.mine.collect.MyLikeFragment
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.mine.bean.MineCollectBean

class MyLikeAdapterSetup(private val fragment: MyLikeFragment) :
    Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        val binder = MineCollectBinder(fragment)
        // Passes the factory count from before insertion as the type id, together with the bean
        // class the binder handles.
        binder.setModelType(adapter.itemFactories.size, MineCollectBean::class.java)
        adapter.itemFactories[binder.viewType] = binder
    }
}
