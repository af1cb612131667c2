/*
 * Bottom dialog where the user types a comment on an object or a reply to an existing comment. The
 * object id, type and optional replied comment come from the arguments that show sets. A click on
 * the send view checks the text and requires login, then posts the comment through SocialApi. On
 * success it broadcasts the new comment on LiveEventBus and closes the dialog.
 */
package love.freebook.common.dialog

import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.core.postToast
import app.core.util.DebouncedClickListener
import app.state.BaseDialogFragment
import app.ui.binding.ItemEditBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import h.a.c.api.SocialApi
import kotlinx.coroutines.launch
import love.freebook.common.R
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.bean.user.UserBean
import love.freebook.common.bus.event.EventCommentSend
import love.freebook.common.room.entry.UserEntry
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import java.util.concurrent.TimeUnit

/**
 * 评论输入弹窗：对象（obj_id, obj_type）发表评论，或回复某条评论
 */
class CommentSendDialog : BaseDialogFragment() {

    override fun getDefaultStyle() = R.style.NormalFragmentStyle

    override fun getLayoutId() = R.layout.common_dialog_send

    override fun setDialogWindowSize(window: Window) {
        setBottomWindow(window)
    }

    override fun bindView(v: View) {
        val objId = arguments?.getLong("id") ?: 0L
        val objType = arguments?.getInt("type") ?: 0
        // 被回复的评论，为空时是对象的一级评论
        val replyTo = arguments?.getSerializable("comment") as? CommentBean
        val bind = binding as ItemEditBinding
        // The hint changes to 回复@name only when the replied comment's user has a name.
        replyTo?.user?.name?.let { bind.editText.hint = "回复@$it" }
        bind.textView.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            // Text that is only whitespace counts as empty and just shows a toast.
            val content = bind.editText.text?.toString()?.trim()
            if (content.isNullOrEmpty()) {
                postToast("请输入评论内容")
            } else {
                loginProvider.requireLogin(requireActivity()) { user -> send(user, objId, objType, replyTo, content) }
            }
        })
    }

    private fun send(user: UserEntry, objId: Long, objType: Int, replyTo: CommentBean?, content: String) {
        // 回复的上级评论：回复一级评论时是它自己，回复楼中楼时是它的上级
        val parentId = replyTo?.let { if (it.parentId > 0) it.parentId else it.id } ?: 0L
        val toUser = replyTo?.user
        lifecycleScope.launch {
            val result = requestHttp {
                retrofit.create(SocialApi::class.java)
                    .addComment(objId, objType, content, parentId, replyTo?.id ?: 0L, toUser?.id ?: 0L)
            }
            // On success the comment is built locally from the returned id and the logged-in user,
            // so listeners can show it without reloading.
            if (result.isSuccess()) {
                val comment = CommentBean(
                    id = result.data!!.comment_id,
                    parentId = parentId,
                    replyCommentId = replyTo?.id ?: 0L,
                    content = content,
                    objId = objId,
                    objType = objType,
                    user = UserBean(id = user.uid, name = user.nickname, avatar = user.avatar)
                ).apply {
                    time = System.currentTimeMillis()
                    this.toUser = toUser
                }
                LiveEventBus.get(EventCommentSend::class.java.name, EventCommentSend::class.java)
                    .post(EventCommentSend(comment))
                dismissSafely()
            }
            // Any exception is shown as a toast; on failure the dialog is not dismissed, so the
            // typed text stays.
            result.exception?.let { postToast(it.message) }
        }
    }

    companion object {
        fun show(manager: FragmentManager, id: Long, type: Int, comment: CommentBean?) {
            CommentSendDialog().apply {
                arguments?.putLong("id", id)
                arguments?.putInt("type", type)
                arguments?.putSerializable("comment", comment)
            }.showSafely(manager)
        }
    }
}
