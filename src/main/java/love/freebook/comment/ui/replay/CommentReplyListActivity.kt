/*
 * Shows the replies to one parent comment in a refreshable list and lets the user reply to that
 * parent. The shared view model holds the parent comment and the list data, and bindView wires the
 * adapter, the refresh layout, the list observer and the title in one pass. The adapter renders
 * Int items as a header line and CommentBean items through a comment item factory. Refreshing asks
 * the view model for a page, and the list observer applies the results.
 */
package love.freebook.comment.ui.replay

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.comment.CommentReplyListBinding
import app.comment.reply.ReplyActivityCloseObserver
import app.comment.reply.ReplyListObserver
import app.ui.click.CommentSender
import app.core.addDividerDecoration
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.util.DebouncedClickListener
import love.freebook.comment.BR
import love.freebook.comment.R
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.bus.event.EventCommentDelete
import love.freebook.common.itemfactory.CommentItemFactory
import love.freebook.core.base.BaseMvvmActivity
import java.util.concurrent.TimeUnit

@Route(path = "/comment/reply/activity")
class CommentReplyListActivity : BaseMvvmActivity<CommentReplyListBinding, CommentReplyListViewModel>() {
    companion object {
        const val defaultIndex = 0
    }

    override val layoutId3: Int = R.layout.comment_activity_reply_list

    override val viewModelId: Int = BR.viewModel

    override fun getStatusBarColor(): Int = R.color.white

    override fun bindView(view: View) {
        // Registered with this activity as lifecycle owner, so the delete-event observer stops
        // receiving events once the activity is destroyed.
        LiveEventBus.get(EventCommentDelete::class.java.name, EventCommentDelete::class.java)
            .observe(this, ReplyActivityCloseObserver(this))

        binding.replyList.apply {
            setLinearLayoutManager()
            addDividerDecoration(16)
            setupBindingAdapter {
                // Matches the Int marker that the view model puts at index 1 on the first page,
                // which draws a header line between the parent comment and its replies.
                addType<Int>(this@CommentReplyListActivity, R.layout.comment_item_replay_header_line)
                // Each comment row gets the parent's objId and objType, so actions started from a
                // row target the same object as the parent.
                addType<CommentBean>(
                    CommentItemFactory(
                        supportFragmentManager,
                        viewModel.parentComment.objId,
                        viewModel.parentComment.objType,
                        this@CommentReplyListActivity
                    )
                )
            }
        }
        binding.refreshLayout.apply {
            onRefresh {
                // The page index comes from the refresh layout's scope and is passed straight to
                // the view model, which cancels any request still running.
                viewModel.requestData(index)
            }
            // Triggers the first load at once, so the list fills without a user pull.
            refresh()
        }

        viewModel.listData.observe(this, ReplyListObserver(this))
        binding.titleView.apply {
            text = "回复@${viewModel.parentComment.user?.name}"
            // The 500 ms debounce stops quick repeated taps from opening several send dialogs.
            setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
                CommentSender.Companion.showSendDialog(
                    this@CommentReplyListActivity.supportFragmentManager,
                    viewModel.parentComment.objId,
                    viewModel.parentComment.objType,
                    viewModel.parentComment
                )
            })
        }
    }
}
