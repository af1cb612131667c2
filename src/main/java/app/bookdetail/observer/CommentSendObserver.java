/*
 * Raises the shown book's comment count by one when a comment that is not a reply is sent, if its
 * object id is this book's id and its object type is 2.
 */
package app.bookdetail.observer;

import androidx.lifecycle.Observer;

import love.freebook.book.bean.BookDetailBean;
import love.freebook.book.ui.detail.BookDetailViewModel;
import love.freebook.common.bus.event.EventCommentSend;

public final class CommentSendObserver implements Observer<EventCommentSend> {
    public final BookDetailViewModel viewModel;

    @Override
    public final void onChanged(EventCommentSend eventCommentSend) {
        BookDetailViewModel bookDetailViewModel = this.viewModel;
        // Replies and comments on other objects or other books are ignored.
        if (!eventCommentSend.isReply() && eventCommentSend.getComment().getObjId() == bookDetailViewModel.getBookId() && eventCommentSend.getComment().getObjType() == 2) {
            BookDetailBean bookDetailBean = bookDetailViewModel.bookDetail;
            if (bookDetailBean != null) {
                BookDetailBean.InnerData innerData = bookDetailBean.getInnerData();
                if (innerData != null) {
                    // The count is read and written back one higher, e.g. 5 becomes 6; a null
                    // detail or inner data drops the event.
                    innerData.updateCommentNum(innerData.getCommentNum() + 1);
                }
            }
        }
    }

    public CommentSendObserver(BookDetailViewModel bookDetailViewModel) {
        this.viewModel = bookDetailViewModel;
    }
}
