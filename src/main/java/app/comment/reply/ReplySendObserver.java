/*
 * Inserts a newly sent reply into a reply list view model. This happens when the reply's parent id
 * equals the view model's parent comment id and listData holds more than one entry. The reply goes
 * in at index 2, then refreshLiveData is called on listData.
 */
package app.comment.reply;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.core.CommonUtilsKt;
import love.freebook.comment.ui.replay.CommentReplyListViewModel;
import love.freebook.common.bean.comment.CommentBean;
import love.freebook.common.bus.event.EventCommentSend;

public final class ReplySendObserver implements Observer<EventCommentSend> {
    public final CommentReplyListViewModel this$0;

    public ReplySendObserver(CommentReplyListViewModel commentReplyListViewModel) {
        this.this$0 = commentReplyListViewModel;
    }

    @Override
    public final void onChanged(EventCommentSend obj) {
        CommentReplyListViewModel commentReplyListViewModel = this.this$0;
        EventCommentSend eventCommentSend = (EventCommentSend) obj;
        Intrinsics.checkNotNullParameter(commentReplyListViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(eventCommentSend, "it");
        if (commentReplyListViewModel.getParentComment().getId() == eventCommentSend.getComment().getParentId()) {
            ArrayList<Object> value = commentReplyListViewModel.listData.getValue();
            // checkNotNull throws if listData holds no list yet.
            Intrinsics.checkNotNull(value);
            // The size check keeps add(2, …) in range: with 2 entries the reply is appended, with
            // 5 it lands before the old third entry, and with 1 entry add(2) would throw
            // IndexOutOfBoundsException.
            if (value.size() > 1) {
                ArrayList<Object> value2 = commentReplyListViewModel.listData.getValue();
                Intrinsics.checkNotNull(value2);
                CommentBean comment = eventCommentSend.getComment();
                value2.add(2, comment);
                CommonUtilsKt.refreshLiveData(commentReplyListViewModel.listData);
            }
        }
    }
}
