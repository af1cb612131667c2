/*
 * Lowers the shown book's comment count by one when a comment that is not a reply is deleted, if
 * that comment's object id is this book's id and its object type is 2.
 */
package app.bookdetail.observer;

import androidx.lifecycle.Observer;

import love.freebook.book.bean.BookDetailBean;
import love.freebook.book.ui.detail.BookDetailViewModel;
import love.freebook.common.bus.event.EventCommentDelete;

public final class CommentDeleteObserver implements Observer<EventCommentDelete> {
    public final BookDetailViewModel viewModel;

    @Override
    public final void onChanged(EventCommentDelete eventCommentDelete) {
        BookDetailViewModel bookDetailViewModel = this.viewModel;
        // Replies are skipped, and comments on other objects or other books leave the count alone.
        if (!eventCommentDelete.isReply() && eventCommentDelete.getComment().getObjId() == bookDetailViewModel.getBookId() && eventCommentDelete.getComment().getObjType() == 2) {
            BookDetailBean bookDetailBean = bookDetailViewModel.bookDetail;
            // A detail or inner data not loaded yet means there is no count to adjust, so the
            // event is dropped.
            if (bookDetailBean != null) {
                BookDetailBean.InnerData innerData = bookDetailBean.getInnerData();
                if (innerData != null) {
                    // The count is read and written back one lower, e.g. 5 becomes 4.
                    innerData.updateCommentNum(innerData.getCommentNum() - 1);
                }
            }
        }
    }

    public CommentDeleteObserver(BookDetailViewModel bookDetailViewModel) {
        this.viewModel = bookDetailViewModel;
    }
}
