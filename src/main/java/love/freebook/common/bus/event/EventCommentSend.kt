/*
 * Bus event that carries a sent CommentBean.
 */
package love.freebook.common.bus.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import love.freebook.common.bean.comment.CommentBean

class EventCommentSend(val comment: CommentBean) : LiveEvent {
    /**
     * The comment counts as a reply when its replyCommentId or its parentId is positive.
     */
    fun isReply(): Boolean = comment.replyCommentId > 0 || comment.parentId > 0
}
