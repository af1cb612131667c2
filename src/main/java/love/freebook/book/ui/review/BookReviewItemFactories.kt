/*
 * Registers two item factories for LetterBean on the review list adapter. Each calls setModelType
 * with the number of factories already registered, and the second reads that count only after the
 * first is stored. Starting from none, they pass 0 and 1, so their view types don't collide.
 */
package love.freebook.book.ui.review

import app.book.review.BookReviewFragment
import androidx.recyclerview.widget.RecyclerView
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.itemfactory.LetterBookListItemFactory
import love.freebook.common.itemfactory.LetterItemFactory
import love.freebook.core.view.brv.BindingAdapter

class BookReviewItemFactories(private val fragment: BookReviewFragment) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, list: RecyclerView) {
        LetterItemFactory(fragment, showBookReview = true).apply {
            setModelType(adapter.itemFactories.size, LetterBean::class.java)
            adapter.itemFactories[this.viewType] = this
        }
        LetterBookListItemFactory(fragment).apply {
            setModelType(adapter.itemFactories.size, LetterBean::class.java)
            adapter.itemFactories[this.viewType] = this
        }
    }

}
