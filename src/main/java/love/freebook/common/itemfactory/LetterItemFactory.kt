/*
 * Binds letter rows that are not book lists, using a layout the caller may replace. Like the
 * book-list factory, it can add a tappable comment area and disable the view of the selected
 * topic. In addition, showBookReview makes onBind show recommendView only for letters of type
 * BOOK_REVIEW. These states are reapplied on every bind rather than once per holder.
 */
package love.freebook.common.itemfactory

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import app.ui.pagelist.BaseItemFactory
import app.core.util.DebouncedClickListener
import app.ui.binding.CommentsBinding
import app.ui.binding.LetterBaseBinding
import app.ui.binding.LetterPageBinding
import app.ui.click.LetterActions
import app.ui.click.TimeFormatter
import love.freebook.common.R
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.letter.LetterType
import love.freebook.core.view.brv.BindingViewHolder
import java.util.concurrent.TimeUnit

/**
 * A replacement layoutId must still provide the bindings that onBind casts and walks through
 * LetterPageBinding.
 */
class LetterItemFactory(
    owner: LifecycleOwner,
    private val showComment: Boolean = true,
    private val showBookReview: Boolean = false,
    private val selectedTopicId: Long = 0,
    layoutId: Int = R.layout.common_item_letter
) : BaseItemFactory<LetterBean, LetterPageBinding>(owner, layoutId) {

    override fun isFor(model: Any): Boolean {
        return model is LetterBean && !model.isBookList()
    }

    override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
        super.onCreate(parent, holder)
        if (showComment) {
            val binding = getBinding(holder)
            val stubView = binding.stubView
            // The safe call on viewStub means inflation happens at most once per holder.
            stubView.viewStub?.inflate()
            stubView.root.run {
                updatePadding(bottom = resources.getDimensionPixelSize(R.dimen.dp_20))
                setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS, {
                    LetterActions.Companion.openLetterDetail(getModel(holder), true)
                }))
            }
        }
    }

    override fun onBind(holder: BindingViewHolder) {
        val binding = getBinding(holder)
        if (showComment) {
            (binding.stubView.binding as? CommentsBinding)?.let {
                val item = getModel(holder)
                it.setComments(item.comment)
                it.setTitle("查看${TimeFormatter.formatNumber(item.commentNum, true)}条评论")
                it.setCount(item.commentNum)
            }
        }

        if (showBookReview) {
            (binding.letterItemBinding as? LetterBaseBinding)?.let {
                // Visibility is set both ways on every bind, so a recycled holder that showed the
                // marker hides it for other letter types.
                it.recommendView.visibility = if (getModel(holder).type == LetterType.BOOK_REVIEW) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // The first three topic views; the currently selected topic is shown disabled
        if (selectedTopicId > 0) {
            for (i in 0..2) {
                // Here the topic views are the first three children of actionBinding's root,
                // whereas the book-list row uses topicList. The rule is the same: a view is
                // disabled only when its index holds selectedTopicId.
                val topicNameView = (binding.actionBinding.root as ViewGroup).getChildAt(i)
                topicNameView.isEnabled = getModel(holder).topic?.let { it.size <= i || it[i].id != selectedTopicId } ?: true
            }
        }
        super.onBind(holder)
    }
}
