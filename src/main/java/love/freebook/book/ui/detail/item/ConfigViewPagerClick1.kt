/*
 * A click handler that moves the ViewPager in the holder's BookDetailBaseBinding to page 0; the
 * cast throws if the binding is another type.
 */
package love.freebook.book.ui.detail.item

import book.detail.pager.BookDetailPagerItem
import android.view.View
import app.book.binding.BookDetailBaseBinding
import love.freebook.core.view.brv.BindingViewHolder

class ConfigViewPagerClick1(private val item: BookDetailPagerItem, private val holder: BindingViewHolder) :
    (View) -> Unit {
    override fun invoke(view: View) {
        (item.getBinding(holder) as BookDetailBaseBinding).viewPager.setCurrentItem(0)
    }
}
