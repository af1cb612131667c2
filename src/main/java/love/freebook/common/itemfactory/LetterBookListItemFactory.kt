/*
 * Binds letter rows that are book lists, the LetterBeans that LetterItemFactory's isFor rejects.
 * When showComment is set, onCreate inflates a comment area once per holder and onBind fills it.
 * When selectedTopicId is positive, onBind also disables the topic view that matches that id. Both
 * adjustments happen before super.onBind runs.
 */
package love.freebook.common.itemfactory

import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import app.ui.pagelist.BaseItemFactory
import app.core.util.DebouncedClickListener
import app.ui.binding.CommentsBinding
import app.ui.binding.LetterItemBaseBinding
import app.ui.click.LetterActions
import app.ui.click.TimeFormatter
import love.freebook.common.R
import love.freebook.common.bean.letter.LetterBean
import love.freebook.core.view.brv.BindingViewHolder
import java.util.concurrent.TimeUnit

class LetterBookListItemFactory(
    owner: LifecycleOwner,
    private val showComment: Boolean = true,
    private val selectedTopicId: Long = 0,
) : BaseItemFactory<LetterBean, LetterItemBaseBinding>(owner, R.layout.common_item_letter_book_list) {

    override fun isFor(model: Any): Boolean {
        return model is LetterBean && model.isBookList()
    }

    override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
        super.onCreate(parent, holder)
        if (showComment) {
            val binding = getBinding(holder)
            // viewStub is non-null only before inflation, so the safe call limits this to one
            // inflate per holder.
            binding.stubView.viewStub?.inflate()
            binding.stubView.root.run {
                updatePadding(bottom = resources.getDimensionPixelSize(R.dimen.dp_20))
                setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS, {
                    // The model is read at click time, so a recycled holder opens the letter it is
                    // currently bound to.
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

        // The first three topic views; the currently selected topic is shown disabled
        if (selectedTopicId > 0) {
            for (i in 0..2) {
                val topicNameView = (binding.topicList.root as ViewGroup).getChildAt(i)
                // With topic ids [5, 9] and selectedTopicId 9, child 0 stays enabled and child 1
                // is disabled. Child 2 stays enabled because the list has no third entry. A null
                // topic list enables all three.
                topicNameView.isEnabled = getModel(holder).topic?.let { it.size <= i || it[i].id != selectedTopicId } ?: true
            }
        }
        super.onBind(holder)
    }
}
