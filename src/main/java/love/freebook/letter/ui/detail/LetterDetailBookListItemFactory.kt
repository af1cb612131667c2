/*
 * Renders the LetterDetailBean text block of a book-list letter. The adapter registers it only
 * when the letter is a book list, with -1 for both spacings, and all binding comes from
 * BaseItemFactory.
 */
package love.freebook.letter.ui.detail

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.pagelist.BaseItemFactory
import love.freebook.letter.bean.LetterDetailBean

class LetterDetailBookListItemFactory(onClick: ((Pair<Any?, Int>) -> Unit)?,
                                      onLongClick: ((Pair<Any?, Int>) -> Unit)?,
                                      owner: LifecycleOwner,
                                      @LayoutRes layoutRes: Int,
                                      spaceX: Int,
                                      spaceY: Int)
    : BaseItemFactory<LetterDetailBean, ViewDataBinding>(owner, layoutRes, spaceX, spaceY) {

}
