/*
 * Keeps the letter detail's comment list in step with a deleted-comment event. For a top-level
 * comment on this letter, it decrements the comment count and removes the first comment with the
 * same id from the list in comments. It then passes the comments LiveData to refreshLiveData,
 * because the list was changed in place.
 */
package app.letter.detail.observer;

import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.List;

import app.core.CommonUtilsKt;
import love.freebook.common.bean.comment.CommentBean;
import love.freebook.common.bean.comment.CommentListBean;
import love.freebook.common.bus.event.EventCommentDelete;
import love.freebook.letter.ui.detail.LetterDetailViewModel;

public final class CommentDeleteObserver implements Observer<EventCommentDelete> {

    public final LetterDetailViewModel viewModel;

    @Override
    public final void onChanged(EventCommentDelete t) {
        LetterDetailViewModel detailViewModel = viewModel;
        EventCommentDelete it = (EventCommentDelete) t;
        // Replies and comments on other object types are ignored; only objType 1 with isReply
        // false goes on.
        if (!it.isReply() && it.getComment().getObjType() == 1) {
            Long letterId = detailViewModel.letterDetail == null ? null : detailViewModel.letterDetail.getId();
            long objId = it.getComment().getObjId();
            // letterId is unboxed for the comparison, so it is checked for null first; a letter
            // that is not loaded yet never matches.
            if (letterId != null && letterId == objId) {
                CommentListBean currentComments = (CommentListBean) detailViewModel.comments.getValue();
                List<CommentBean> currentData = currentComments == null ? null : currentComments.getData();
                // With no loaded comments nothing is removed and the count stays as it is.
                if (currentData == null || currentData.isEmpty()) {
                    return;
                }

                detailViewModel.commentCount.set(detailViewModel.commentCount.get() - 1);
                CommentListBean comments = (CommentListBean) detailViewModel.comments.getValue();
                List<CommentBean> commentList;
                if (comments == null) {
                    commentList = null;
                } else {
                    commentList = comments.getData();

                }

                List<CommentBean> list = commentList;
                // -1 means not found. The loop stops at the first comment whose id equals the
                // event's; for example, ids [7, 9, 4] with deleted id 9 give index 1.
                int removeIndex = -1;
                if (list != null) {
                    int index = 0;

                    Iterator<CommentBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        CommentBean comment = iterator.next();
                        if (comment.getId() == it.getComment().getId()) {
                            removeIndex = index;
                            break;
                        }

                        ++index;
                    }
                }

                // A comment that is not in the loaded pages leaves the list untouched, and no
                // refresh is sent.
                if (removeIndex < 0) {
                    return;
                }

                CommentListBean latestComments = (CommentListBean) detailViewModel.comments.getValue();
                if (latestComments != null) {
                    List<CommentBean> data = latestComments.getData();
                    if (data != null) {
                        data.remove(removeIndex);
                    }
                }

                CommonUtilsKt.refreshLiveData(detailViewModel.comments);
            }
        }

    }

    public CommentDeleteObserver(LetterDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
