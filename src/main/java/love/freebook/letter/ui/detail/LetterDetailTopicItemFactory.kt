/*
 * Renders a list of TopicBean as one full-width topic row, using a layout from the common module.
 * The adapter maps ArrayList items to it, and its binding comes from BaseItemFactory.
 */
package love.freebook.letter.ui.detail

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.pagelist.BaseItemFactory
import love.freebook.common.bean.topic.TopicBean

class LetterDetailTopicItemFactory(onClick: ((Pair<Any?, Int>) -> Unit)?,
                                   onLongClick: ((Pair<Any?, Int>) -> Unit)?,
                                   owner: LifecycleOwner,
                                   @LayoutRes layoutRes: Int,
                                   spaceX: Int,
                                   spaceY: Int) : BaseItemFactory<ArrayList<TopicBean>, ViewDataBinding>(owner, layoutRes, spaceX, spaceY) {

}
