/*
 * Removes a deleted top-level comment from a comment list view model. onChanged skips reply
 * deletions and events for another object. It then finds the deleted comment by id among the
 * list's CommentBean entries and removes it from the held list in place. Next it calls
 * refreshLiveData on the comments LiveData, and it posts an empty page state when nothing is left.
 */
package app.comment.list;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.core.CommonUtilsKt;
import love.freebook.comment.ui.list.CommentListViewModel;
import love.freebook.common.bean.comment.CommentBean;
import love.freebook.common.bus.event.EventCommentDelete;

public final class CommentDeleteObserver implements Observer<EventCommentDelete> {
    public final CommentListViewModel this$0;

    public CommentDeleteObserver(CommentListViewModel commentListViewModel) {
        this.this$0 = commentListViewModel;
    }

    @Override
    public final void onChanged(EventCommentDelete obj) {
        int index = -1;
        CommentListViewModel commentListViewModel = this.this$0;
        EventCommentDelete eventCommentDelete = (EventCommentDelete) obj;
        Intrinsics.checkNotNullParameter(commentListViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(eventCommentDelete, "it");
        // Events flagged as replies fall through with no change to the list.
        if (!eventCommentDelete.isReply()) {
            boolean isEmpty = true;
            ArrayList<Object> value = commentListViewModel.getComments().getValue();
            if (value != null && !value.isEmpty()) {
                isEmpty = false;
            }
            // The event must match both the object id and the object type this view model holds; a
            // null or empty list skips the whole update.
            if (!isEmpty && eventCommentDelete.getComment().getObjId() == commentListViewModel.getObjId() && eventCommentDelete.getComment().getObjType() == commentListViewModel.getObjType()) {
                ArrayList<Object> value2 = commentListViewModel.getComments().getValue();
                if (value2 != null) {
                    int position = 0;
                    // position counts every entry, CommentBean or not, so index is a position in
                    // the raw list: with [non-bean, id 3, id 9] and deleted id 9, index ends at 2.
                    // Only the first match is taken.
                    for (Object item : value2) {
                        if ((item instanceof CommentBean) && ((CommentBean) item).getId() == eventCommentDelete.getComment().getId()) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                }
                // An id not found leaves index at -1, so nothing is removed or refreshed.
                if (index >= 0) {
                    ArrayList<Object> value3 = commentListViewModel.getComments().getValue();
                    if (value3 != null) {
                        value3.remove(index);
                    }
                    CommonUtilsKt.refreshLiveData(commentListViewModel.getComments());
                    ArrayList<Object> value4 = commentListViewModel.getComments().getValue();
                    // When the removal leaves the list null or empty, the page state switches to
                    // empty with a fixed message.
                    if (value4 == null || value4.isEmpty()) {
                        CommonUtilsKt.postEmptyState(commentListViewModel.getPageState(), "暂无评论");
                    }
                }
            }
        }
    }
}
