/*
 * Shows a confirm dialog on the topmost activity before a comment is deleted. The confirm button's
 * listener is built with the comment, and the cancel listener is shared.
 */
package love.freebook.common.handler

import app.core.util.ActivityStack
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.dialog.CommonAlertDialog

class CommentHandler {

    companion object {
        // 删除评论：确认后请求删除
        fun delComment(comment: CommentBean) {
            CommonAlertDialog().apply {
                title = "确定要删除这条评论吗？"
                setNegativeButton("取消", DelCommentNegativeButton)
                setPositiveButton("确定", DelCommentPositiveButton(comment))
            }.showSafely(ActivityStack.top()!!.supportFragmentManager)
        }
    }
}
