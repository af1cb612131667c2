/*
 * Binds the page-state row of the user page list and forwards the state layout's refresh action to
 * the callback supplied by the owner, so a retry from that layout reruns whatever load the owner
 * passed in.
 */
package love.freebook.mine.factory

import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ui.pagelist.BaseItemFactory
import app.state.PageState
import app.databinding2.AbstractStateLayoutBinding
import love.freebook.core.view.brv.BindingViewHolder
import love.freebook.mine.R

class MinePageStateItemFactory(lifecycleOwner: LifecycleOwner,
                               val click: () -> Unit
) : BaseItemFactory<PageState, AbstractStateLayoutBinding>(
        lifecycleOwner,
        R.layout.mine_item_userpage_state
)  {

  override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
    super.onCreate(parent, holder)

  }

  override fun onBind(holder: BindingViewHolder) {
    val binding = getBinding(holder)
    val pageState = holder.getModel<PageState>()
    val stateLayout = binding.stateLayout
    // Registered on every bind, so a recycled holder always calls this factory's click.
    stateLayout.onRefresh {
      Log.e("xiaoming","stateLayout----- onRefresh")
      click.invoke()
    }
  }


  override fun isFor(model: Any): Boolean {
    return model is PageState
  }
}
