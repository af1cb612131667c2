/*
 * Binds the tab strip of the user page topic list. Each tab visible at bind time, when tapped,
 * stores its position in the bound LetterTypeState's unreadCount and passes that position to the
 * owner's callback as the selected type.
 */
package love.freebook.mine.factory

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ui.pagelist.BaseItemFactory
import app.core.util.DebouncedClickListener
import app.databinding2.UserPageTabsBinding
import app.letter.model.LetterTypeState
import love.freebook.core.view.brv.BindingViewHolder
import love.freebook.mine.R
import java.util.concurrent.TimeUnit

class MinePageTopicItemFactory(
        lifecycleOwner: LifecycleOwner,
        val click: (selectedType: Int) -> Unit) :
        BaseItemFactory<LetterTypeState, UserPageTabsBinding>(
                lifecycleOwner,
                R.layout.mine_item_userpage_topiclist
        ) {

  override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
    super.onCreate(parent, holder)

  }

  override fun onBind(holder: BindingViewHolder) {
    val binding = getBinding(holder)
    val mineTopicBean = holder.getModel<LetterTypeState>()
    // Array order defines the index passed on: all is 0, review 1, note 2, booklist 3, rank 4.
    // Reordering the array changes the values callers receive.
    val viewList = arrayOf(binding.allTab, binding.reviewTab, binding.noteTab, binding.booklistTab,binding.rankTab)
    for (index in viewList.indices) {
      // Only tabs visible when the row is bound get a listener.
      if (viewList[index].textView.visibility == View.VISIBLE) {
        viewList[index].textView.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) { _ ->
            mineTopicBean.unreadCount.set(index)
            click.invoke(index)
        })
      }
    }


  }


  override fun isFor(model: Any): Boolean {
    return model is LetterTypeState
  }
}
