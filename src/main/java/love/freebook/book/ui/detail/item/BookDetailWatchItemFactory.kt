/*
 * Shows a non-empty list of books as a three-column grid, three at a time, with a button that
 * steps to the next three. onCreate builds the grid, its click routing and the button once per
 * holder, and onBind slices the current page from the model into the inner adapter. pageIndex
 * lives on the factory, so every holder it makes shares one page position.
 */
package love.freebook.book.ui.detail.item

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.book.binding.ItemRelativeWatchGroupBinding
import app.core.bindingAdapter
import app.core.setGridLayoutManager
import app.core.setupBindingAdapter
import app.core.setupItemDecoration
import app.core.util.DebouncedClickListener
import app.ui.pagelist.BaseItemFactory
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.TimeUnit
import love.freebook.book.R
import love.freebook.common.bean.book.BookBean
import love.freebook.core.view.brv.BindingViewHolder
import love.freebook.core.view.brv.annotaion.DividerOrientation

class BookDetailWatchItemFactory(lifecycleOwner: LifecycleOwner) :
    BaseItemFactory<List<BookBean>, ItemRelativeWatchGroupBinding>(
        lifecycleOwner, R.layout.bk_item_relative_watch_group
    ) {

    @JvmField
    var pageIndex: Int = 0

    override fun isFor(model: Any): Boolean {
        // Only the first element's type is checked.
        return model is List<*> && model.isNotEmpty() && model[0] is BookBean
    }

    override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
        super.onCreate(parent, holder)
        val binding = getBinding(holder)

        val recyclerView = binding.recyclerView
        recyclerView.setItemAnimator(null)
        recyclerView.setupItemDecoration {
            setOrientation(DividerOrientation.GRID)
            setDivider(26, 13, true)
            includeFirst = false
            includeLast = false
        }
        // Three columns, so one page of three books fills one row.
        recyclerView.setGridLayoutManager(3)
        recyclerView.setupBindingAdapter {
            // Each book opens its detail page when clicked
            addType<BookBean>(
                this@BookDetailWatchItemFactory.lifecycleOwner,
                R.layout.bk_item_relative_watch
            )
            onClick {
                val bookBean = getModel<BookBean>()
                // Opens the detail route with the clicked book's id as a long extra.
                ARouter.getInstance().build("/book/detail")
                    .withLong("id", bookBean.id)
                    .navigation()
            }
        }

        binding.btnChange.setOnClickListener(
            DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
                // Rebinding right away shows the next slice, and onBind resets the index once it
                // passes the end.
                pageIndex++
                onBind(holder)
            }
        )
    }

    override fun onBind(holder: BindingViewHolder) {
        // Shows three books per page and wraps around after the last page
        if (pageIndex * 3 >= getModel(holder).size) {
            // With 7 books the pages are 0..2, 3..5 and 6; a fourth press makes pageIndex 3, and 9
            // >= 7 resets it to 0.
            pageIndex = 0
        }
        val list = getModel(holder).subList(
            pageIndex * 3,
            Math.min((pageIndex + 1) * 3, getModel(holder).size)
        )
        getBinding(holder).recyclerView.bindingAdapter.setData(list)
    }

}
