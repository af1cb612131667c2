/*
 * Renders an ObservableInt item as the all-comments header row. The adapter picks this factory for
 * any ObservableInt in the list, and the binding logic is inherited from BaseItemFactory.
 */
package love.freebook.letter.ui.detail

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.pagelist.BaseItemFactory

class LetterDetailIntItemFactory(onClick: ((Pair<Any?, Int>) -> Unit)?,
                                 onLongClick: ((Pair<Any?, Int>) -> Unit)?,
                                 owner: LifecycleOwner,
                                 @LayoutRes layoutRes: Int,
                                 spaceX: Int,
                                 spaceY: Int) : BaseItemFactory<ObservableInt, ViewDataBinding>(owner, layoutRes, spaceX, spaceY) {

}
