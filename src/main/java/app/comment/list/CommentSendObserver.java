/*
 * Adds a newly sent top-level comment to a comment list view model. The comment must not be a
 * reply, and it must belong to the same object id and type. It then goes to the head of the
 * comments list, refreshLiveData is called on that LiveData, and the page state is set to content.
 */
package app.comment.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.core.CommonUtilsKt;
import app.state.PageState;
import love.freebook.comment.ui.list.CommentListViewModel;
import love.freebook.common.bean.comment.CommentBean;
import love.freebook.common.bus.event.EventCommentSend;
import love.freebook.core.view.statelayout.Status;

public final class CommentSendObserver implements Observer<EventCommentSend> {
    public final CommentListViewModel this$0;

    public CommentSendObserver(CommentListViewModel commentListViewModel) {
        this.this$0 = commentListViewModel;
    }

    @Override
    public final void onChanged(EventCommentSend obj) {
        CommentListViewModel commentListViewModel = this.this$0;
        EventCommentSend eventCommentSend = (EventCommentSend) obj;
        Intrinsics.checkNotNullParameter(commentListViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(eventCommentSend, "it");
        if (!eventCommentSend.isReply() && eventCommentSend.getComment().getObjId() == commentListViewModel.getObjId() && eventCommentSend.getComment().getObjType() == commentListViewModel.getObjType()) {
            ArrayList<Object> value = commentListViewModel.getComments().getValue();
            // checkNotNull throws if the comments LiveData holds no list yet, so a list must be in
            // place before a matching event arrives.
            Intrinsics.checkNotNull(value);
            CommentBean comment = eventCommentSend.getComment();
            // Index 0 puts the newest comment first.
            value.add(0, comment);
            CommonUtilsKt.refreshLiveData(commentListViewModel.getComments());
            LiveData pageState = commentListViewModel.getPageState();
            PageState state = (PageState) pageState.getValue();
            // Switch to content unless the page is still loading
            if (state == null || state.status != Status.LOADING) {
                CommonUtilsKt.postContentState(commentListViewModel.getPageState());
            }
        }
    }
}
