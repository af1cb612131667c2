/*
 * Renders the LetterDetailBean body of a normal letter, apart from its images, which the banner
 * row shows. It is registered only for letters that are not book lists, and its binding comes from
 * BaseItemFactory.
 */
package love.freebook.letter.ui.detail

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.pagelist.BaseItemFactory
import love.freebook.letter.bean.LetterDetailBean

class LetterDetailContentItemFactory(onClick: ((Pair<Any?, Int>) -> Unit)?,
                                     onLongClick: ((Pair<Any?, Int>) -> Unit)?,
                                     owner: LifecycleOwner,
                                     @LayoutRes layoutRes: Int,
                                     spaceX: Int,
                                     spaceY: Int) : BaseItemFactory<LetterDetailBean, ViewDataBinding>(owner, layoutRes, spaceX, spaceY) {

}
