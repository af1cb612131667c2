/*
 * Bottom dialog that replies to a received comment. bindView reads objId, objType and the comment
 * from the arguments, puts the commenter's name into the hint and wires the send text. send posts
 * the reply through SocialApi in the dialog's lifecycle scope and closes the dialog only on
 * success. The arguments must be set before show, which only forwards to showSafely.
 */
package love.freebook.mine.dialog

import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.core.postToast
import app.core.util.DebouncedClickListener
import app.state.BaseDialogFragment
import app.ui.binding.ItemEditBinding
import h.a.c.api.SocialApi
import kotlinx.coroutines.launch
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.mine.R
import love.freebook.mine.bean.MineCommentBean
import java.util.concurrent.TimeUnit

/**
 * 回复收到的评论：参数 objId、objType 与被回复的评论 comment
 */
class MineCommentDialog : BaseDialogFragment() {

    override fun getDefaultStyle() = R.style.NormalFragmentStyle

    override fun getLayoutId() = R.layout.common_dialog_send

    override fun setDialogWindowSize(window: Window) {
        setBottomWindow(window)
    }

    override fun bindView(v: View) {
        val objId = arguments?.getLong("objId") ?: 0L
        val objType = arguments?.getInt("objType") ?: 0
        // With no comment argument, bindView returns before the send text gets a listener.
        val comment = arguments?.getSerializable("comment") as? MineCommentBean ?: return
        val bind = binding as ItemEditBinding
        comment.user?.name?.let { bind.editText.hint = "回复@$it" }
        bind.textView.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            val content = bind.editText.text?.toString()?.trim()
            // Blank or whitespace-only input only toasts; just the trimmed text is sent.
            if (content.isNullOrEmpty()) postToast("请输入评论内容") else send(objId, objType, comment, content)
        })
    }

    /**
     * Example: replying to comment 42 with parent_id 0 sends 42 as both parent and comment id,
     * while a nested reply with parent_id 7 sends parent 7. A comment without a user sends user id
     * 0.
     */
    private fun send(objId: Long, objType: Int, comment: MineCommentBean, content: String) {
        // 回复一级评论时上级是它自己，回复楼中楼时是它的上级
        val parentId = if (comment.parent_id > 0) comment.parent_id else comment.comment_id
        lifecycleScope.launch {
            val result = requestHttp {
                retrofit.create(SocialApi::class.java)
                    .addComment(objId, objType, content, parentId, comment.comment_id, comment.user?.id ?: 0L)
            }
            if (result.isSuccess()) {
                postToast("回复成功")
                dismissSafely()
            }
            result.exception?.let { postToast(it.message) }
        }
    }

    fun show(manager: FragmentManager) {
        showSafely(manager)
    }
}
