/*
 * Puts a newly sent top-level comment on this letter at the top of the loaded comment list and
 * raises the comment count by one. It then passes the comments LiveData to refreshLiveData,
 * because the list was changed in place.
 */
package app.letter.detail.observer;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.List;

import app.core.CommonUtilsKt;
import love.freebook.common.bean.comment.CommentBean;
import love.freebook.common.bean.comment.CommentListBean;
import love.freebook.common.bus.event.EventCommentSend;
import love.freebook.letter.ui.detail.LetterDetailViewModel;

public final class CommentSendObserver implements Observer<EventCommentSend> {
    public final LetterDetailViewModel viewModel;

    @Override
    public final void onChanged(EventCommentSend t) {
        LetterDetailViewModel detailViewModel = viewModel;
        EventCommentSend it = (EventCommentSend) t;
        // Acts only once the letter rows are loaded and non-empty and a comments value exists;
        // replies and comments on other object types are skipped.
        if (!it.isReply() && detailViewModel.items.getValue() != null && !((Collection) detailViewModel.items.getValue()).isEmpty() && detailViewModel.comments.getValue() != null && it.getComment().getObjType() == 1) {
            Long letterId = detailViewModel.letterDetail == null ? null : detailViewModel.letterDetail.getId();
            long objId = it.getComment().getObjId();
            if (letterId != null && letterId == objId) {
                detailViewModel.commentCount.set(detailViewModel.commentCount.get() + 1);
                CommentListBean comments = (CommentListBean) detailViewModel.comments.getValue();
                if (comments != null) {
                    List<CommentBean> data = comments.getData();
                    if (data != null) {
                        // Index 0 puts the new comment first; for example, [5, 3] with new comment
                        // 8 becomes [8, 5, 3].
                        data.add(0, it.getComment());
                    }
                }

                CommonUtilsKt.refreshLiveData(detailViewModel.comments);
            }
        }

    }

    public CommentSendObserver(LetterDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
