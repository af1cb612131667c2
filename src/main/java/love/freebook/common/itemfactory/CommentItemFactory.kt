/*
 * Builds and binds list rows for one book's comments. onCreate attaches three debounced click
 * listeners once per holder. onBind recomputes the row text on every bind, either as plain content
 * or as content behind a styled, clickable reply prefix. The fragment manager, book id and source
 * passed to the constructor are forwarded to the send and option dialogs.
 */
package love.freebook.common.itemfactory

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ui.pagelist.BaseItemFactory
import app.core.util.DebouncedClickListener
import app.ui.binding.CommentBaseBinding
import app.ui.click.CommentSender
import app.ui.click.CommentUserSpan
import h.a.c.link.LinkTouchListener
import com.alibaba.android.arouter.launcher.ARouter
import love.freebook.common.R
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.dialog.CommentOptionDialog
import love.freebook.core.view.brv.BindingViewHolder
import java.util.concurrent.TimeUnit

class CommentItemFactory(
    private val fragmentManager: FragmentManager,
    private val bookId: Long,
    private val source: Int,
    owner: LifecycleOwner
) : BaseItemFactory<CommentBean, CommentBaseBinding>(owner, R.layout.common_item_comment) {

    /**
     * One listener is shared by every row and is attached only to rows whose text is a
     * SpannableString.
     */
    private val touchListener = LinkTouchListener()

    override fun onBind(holder: BindingViewHolder) {
        super.onBind(holder)
        val bean = getModel(holder)

        // Null content stays null here and is shown as empty text at the end of onBind.
        var m: CharSequence? = bean.content

        // A reply to another reply gets a highlighted "@user" prefix
        bean.toUser?.run {
            // The prefix is added only when replyCommentId differs from parentId. A reply aimed
            // directly at the parent keeps its plain content.
            if (!name.isNullOrEmpty() && bean.replyCommentId != bean.parentId) {
                val p = " 回复@$name"
                // Both spans cover indices 0 until p.length, so only the prefix gets the user span
                // and the color. The separator and the content after it keep the default style.
                m = SpannableString("${p}：${bean.content}").apply {
                    setSpan(
                        CommentUserSpan(bean),
                        0,
                        p.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(0xff333333.toInt()),
                        0,
                        p.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        }

        val binding: CommentBaseBinding = getBinding(holder)

        // A recycled holder may still carry the listener from an earlier spanned row, so the
        // listener is cleared explicitly for plain text.
        if (m is SpannableString) {
            binding.replyCountView.setOnTouchListener(touchListener)
        } else {
            binding.replyCountView.setOnTouchListener(null)
        }
        binding.replyCountView.text = m ?: ""
    }

    override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
        super.onCreate(parent, holder)
        val binding = getBinding(holder)
        // All three listeners read getModel(holder) when clicked, not when created, so they follow
        // whatever item the recycled holder is bound to at that moment.
        binding.root.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS, {
            CommentSender.Companion.showSendDialog(fragmentManager, bookId, source, getModel(holder))
        }))

        // The reply-list area opens a separate screen by route and passes the whole comment as a
        // serializable extra under the key comment.
        binding.replyListBinding.root.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS, {
            ARouter.getInstance().build("/comment/reply/activity")
                .withSerializable("comment", getModel(holder))
                .navigation()
        }))

        binding.likeIconView.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS, {
            val bean = getModel(holder)
            CommentOptionDialog().run {
                arguments?.putSerializable("comment", bean)
                showSafely(this@CommentItemFactory.fragmentManager)
            }
        }))
    }
}
