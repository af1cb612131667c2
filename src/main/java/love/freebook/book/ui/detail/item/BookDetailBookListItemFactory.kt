/*
 * Shows a list of LetterBean two at a time in a nested vertical list, with a footer text that
 * pages through them. The page field belongs to the factory, so every holder it binds shares it.
 * onBind resets page to 0 once it runs past the list, takes the current pair and passes it to the
 * nested adapter. A footer click moves page forward and binds the same holder again.
 */
package love.freebook.book.ui.detail.item

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.book.binding.ListBaseBinding
import app.core.bindingAdapter
import app.ui.pagelist.BaseItemFactory
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.setupItemDecoration
import app.core.util.DebouncedClickListener
import love.freebook.book.R
import love.freebook.common.bean.letter.LetterBean
import love.freebook.core.view.brv.BindingViewHolder
import love.freebook.core.view.brv.annotaion.DividerOrientation
import java.util.concurrent.TimeUnit
import kotlin.math.min

class BookDetailBookListItemFactory(lifecycleOwner: LifecycleOwner) :
    BaseItemFactory<List<LetterBean>, ListBaseBinding>(lifecycleOwner, R.layout.bk_item_relative_book_list_group) {

    /**
     * Index of the pair being shown, counted in steps of two items.
     */
    var page = 0

    override fun onBind(holder: BindingViewHolder) {
        // With 5 letters, pages 0, 1 and 2 show items 0–1, 2–3 and 4; page 3 gives 6 ≥ 5, so it
        // wraps back to page 0.
        if (page * 2 >= getModel(holder).size) page = 0

        // The end index is capped at the list size, so the last page can hold a single item.
        val list = getModel(holder).subList(page * 2, min((page + 1) * 2, getModel(holder).size))

        val binding = getBinding(holder)
        binding.recyclerView.bindingAdapter.setData(list)
    }

    override fun isFor(model: Any): Boolean {
        if (model is List<*>) {
            model as List<*>
            return model.isNotEmpty() && model[0] is LetterBean
        }
        return false
    }

    override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
        super.onCreate(parent, holder)
        val binding = getBinding(holder)
        // With no item animator, switching pages swaps the rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setLinearLayoutManager()
        binding.recyclerView.setupItemDecoration {
            setOrientation(DividerOrientation.GRID)
            drawable = ContextCompat.getDrawable(parent.context, R.drawable.book_list_divider)
                ?: throw IllegalArgumentException("Drawable cannot be find")
            includeFirst = false
            includeLast = false
        }
        binding.recyclerView.setupBindingAdapter {
            LetterItemFactory2(lifecycleOwner, R.layout.bk_item_relative_book_list).also {
                it.setModelType(itemFactories.size, LetterBean::class.java)
                itemFactories[it.viewType] = it
            }
        }
        binding.footerText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            // Binding again right after the increment shows the next pair, or the first pair again
            // after the last one.
            page++
            onBind(holder)
        })
    }

}
