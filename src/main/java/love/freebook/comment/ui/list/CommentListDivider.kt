/*
 * Applies one fixed setDivider(16, 16, true) call to any decoration given.
 */
package love.freebook.comment.ui.list

import app.core.view.recycler.AppItemDecoration

/**
 * 评论列表分割线的间隔
 */
object CommentListDivider: (AppItemDecoration)->Unit {
    override fun invoke(p1: AppItemDecoration) {
        p1.setDivider(16, 16, true)
    }
}
