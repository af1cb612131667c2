/*
 * Shows a confirm dialog on the topmost activity before a letter is deleted, and does nothing for
 * a null letter. The confirm listener is built with the letter.
 */
package love.freebook.common.handler

import app.core.util.ActivityStack
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.dialog.CommonAlertDialog

class LetterHandler {

    companion object {
        // 删除信件：确认后请求删除
        fun letterDel(letter: LetterBean?) {
            if (letter == null) return
            CommonAlertDialog().apply {
                title = "确定要删除这篇手札吗？"
                setNegativeButton("取消", LetterDeleteCancel)
                setPositiveButton("确定", LetterDeleteConfirm(letter))
            }.showSafely(ActivityStack.top()!!.supportFragmentManager)
        }
    }
}
