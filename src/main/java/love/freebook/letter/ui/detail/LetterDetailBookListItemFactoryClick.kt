/*
 * Click listener for the book-list text block; each click reads the current holder's click data
 * from the factory and forwards it to the handler.
 */
package love.freebook.letter.ui.detail

import android.view.View
import love.freebook.core.view.brv.BindingViewHolder

class LetterDetailBookListItemFactoryClick(private val clickHandler: (Pair<Any?, Int>) -> Unit,
                                           private val factory: LetterDetailBookListItemFactory,
                                           private val holder: BindingViewHolder) : Function1<View, Unit> {

    override fun invoke(view: View) {
        clickHandler(factory.getClickData(holder))
    }
}
