/*
 * Click listener for the comment header row; each click forwards the factory's click data for this
 * holder to the handler unchanged.
 */
package love.freebook.letter.ui.detail

import android.view.View
import love.freebook.core.view.brv.BindingViewHolder

class LetterDetailIntItemFactoryClick(private val clickHandler: (Pair<Any?, Int>) -> Unit,
                                      private val factory: LetterDetailIntItemFactory,
                                      private val holder: BindingViewHolder) : Function1<View, Unit> {

    override fun invoke(view: View) {
        clickHandler(factory.getClickData(holder))
    }
}
