/*
 * Renders each BookBean row of a book-list letter, using the layout and spacing passed in; the
 * binding itself comes from BaseItemFactory. The adapter passes -1 for both spacings.
 */
package love.freebook.letter.ui.detail

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.pagelist.BaseItemFactory
import love.freebook.common.bean.book.BookBean

class LetterDetailBookItemFactory(onClick: ((Pair<Any?, Int>) -> Unit)?,
                                  onLongClick: ((Pair<Any?, Int>) -> Unit)?,
                                  owner: LifecycleOwner,
                                  @LayoutRes layoutRes: Int,
                                  spaceX: Int,
                                  spaceY: Int) : BaseItemFactory<BookBean, ViewDataBinding>(owner, layoutRes, spaceX, spaceY) {

}
