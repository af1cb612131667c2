/*
 * Finishes the reply list activity when the comment it shows replies for is deleted. onChanged
 * compares the deleted comment's id with the view model's parent comment id and calls finish on a
 * match; the event's reply flag is not checked.
 */
package app.comment.reply;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.comment.ui.replay.CommentReplyListActivity;
import love.freebook.common.bus.event.EventCommentDelete;

public final class ReplyActivityCloseObserver implements Observer<EventCommentDelete> {
    public final CommentReplyListActivity this$0;

    public ReplyActivityCloseObserver(CommentReplyListActivity commentReplyListActivity) {
        this.this$0 = commentReplyListActivity;
    }

    @Override
    public final void onChanged(EventCommentDelete obj) {
        CommentReplyListActivity commentReplyListActivity = this.this$0;
        EventCommentDelete eventCommentDelete = (EventCommentDelete) obj;
        int defaultIndex = CommentReplyListActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(commentReplyListActivity, "this$0");
        // Any other deletion, including a reply under this parent, leaves the activity open.
        if (commentReplyListActivity.getViewModel().getParentComment().getId() == eventCommentDelete.getComment().getId()) {
            commentReplyListActivity.finish();
        }
    }
}
