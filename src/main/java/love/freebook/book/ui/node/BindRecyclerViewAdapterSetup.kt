/*
 * Registers two item factories, one for letter items and one for letter book lists, on a
 * BindingAdapter, and both are declared for LetterBean models. Each one receives the current
 * itemFactories count in setModelType and is then stored under its own viewType, so registration
 * order decides which factory gets the lower count.
 */
package love.freebook.book.ui.node

import androidx.recyclerview.widget.RecyclerView
import book.note.letter.NoteListFragment
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.itemfactory.LetterBookListItemFactory
import love.freebook.common.itemfactory.LetterItemFactory
import love.freebook.core.view.brv.BindingAdapter

class BindRecyclerViewAdapterSetup(private val fragment: NoteListFragment)
    : (BindingAdapter, RecyclerView) -> Unit {

    private fun initLetterItem(bindingAdapter: BindingAdapter) {
        val factory = LetterItemFactory(fragment)
        // Size is read before inserting, so each factory sees how many were already registered.
        factory.setModelType(bindingAdapter.itemFactories.size, LetterBean::class.java)
        bindingAdapter.itemFactories[factory.viewType] = factory
    }

    private fun initLetterBookSetItem(bindingAdapter: BindingAdapter) {
        val factory = LetterBookListItemFactory(fragment)
        factory.setModelType(bindingAdapter.itemFactories.size, LetterBean::class.java)
        bindingAdapter.itemFactories[factory.viewType] = factory
    }

    override fun invoke(bindingAdapter: BindingAdapter, it: RecyclerView) {
        initLetterItem(bindingAdapter)
        initLetterBookSetItem(bindingAdapter)
    }

}
