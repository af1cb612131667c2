/*
 * Drops a deleted reply from a reply list view model. onChanged acts only when the deleted
 * comment's parent id equals the view model's parent comment id. It searches listData for a
 * CommentBean with the same id, removes the first match in place and calls refreshLiveData on
 * listData. No empty state is posted afterwards.
 */
package app.comment.reply;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.core.CommonUtilsKt;
import love.freebook.comment.ui.replay.CommentReplyListViewModel;
import love.freebook.common.bean.comment.CommentBean;
import love.freebook.common.bus.event.EventCommentDelete;

public final class ReplyDeleteObserver implements Observer<EventCommentDelete> {
    public final CommentReplyListViewModel this$0;

    public ReplyDeleteObserver(CommentReplyListViewModel commentReplyListViewModel) {
        this.this$0 = commentReplyListViewModel;
    }

    @Override
    public final void onChanged(EventCommentDelete obj) {
        int index = -1;
        CommentReplyListViewModel commentReplyListViewModel = this.this$0;
        EventCommentDelete eventCommentDelete = (EventCommentDelete) obj;
        Intrinsics.checkNotNullParameter(commentReplyListViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(eventCommentDelete, "it");
        if (commentReplyListViewModel.getParentComment().getId() == eventCommentDelete.getComment().getParentId()) {
            ArrayList<Object> value = commentReplyListViewModel.listData.getValue();
            // checkNotNull throws if listData holds no list yet.
            Intrinsics.checkNotNull(value);
            // A list of one entry or none is left untouched.
            if (value.size() > 1) {
                ArrayList<Object> value2 = commentReplyListViewModel.listData.getValue();
                if (value2 != null) {
                    int position = 0;
                    // position counts non-bean entries too: with [a, b, id 4, id 6] and deleted id
                    // 6, index becomes 3.
                    for (Object item : value2) {
                        if ((item instanceof CommentBean) && ((CommentBean) item).getId() == eventCommentDelete.getComment().getId()) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                }
                if (index >= 0) {
                    ArrayList<Object> value3 = commentReplyListViewModel.listData.getValue();
                    if (value3 != null) {
                        value3.remove(index);
                    }
                    CommonUtilsKt.refreshLiveData(commentReplyListViewModel.listData);
                }
            }
        }
    }
}
