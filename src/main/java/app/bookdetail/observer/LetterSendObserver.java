/*
 * Counts a newly sent letter against the shown book's detail: depending on the letter type's
 * ordinal it raises the review count or the note count by one. Events for other book ids, or
 * events arriving before bookDetail is loaded, change nothing.
 */
package app.bookdetail.observer;

import androidx.lifecycle.Observer;

import love.freebook.book.bean.BookDetailBean;
import love.freebook.book.ui.detail.BookDetailViewModel;
import love.freebook.common.bus.event.EventLetterSend;

public final class LetterSendObserver implements Observer<EventLetterSend> {
    public final BookDetailViewModel viewModel;

    @Override
    public final void onChanged(EventLetterSend eventLetterSend) {
        BookDetailViewModel bookDetailViewModel = this.viewModel;
        if (bookDetailViewModel.getBookId() == eventLetterSend.getBookId() && bookDetailViewModel.bookDetail != null) {
            // The ordinal ties this branch to the declaration order of the letter type enum;
            // reordering its constants would change which counter is raised.
            int ordinal = eventLetterSend.getLetterType().ordinal();
            if (ordinal == 0) {
                // innerData and innerData2 are both read from the same bookDetail field, so the
                // review count is read and written back plus one, e.g. 2 becomes 3.
                BookDetailBean bookDetailBean = bookDetailViewModel.bookDetail;
                BookDetailBean.InnerData innerData = bookDetailBean.getInnerData();
                BookDetailBean bookDetailBean2 = bookDetailViewModel.bookDetail;
                BookDetailBean.InnerData innerData2 = bookDetailBean2.getInnerData();
                innerData.updateReviewNum(innerData2.getReviewNum() + 1);
            } else if (ordinal == 1) {
                BookDetailBean bookDetailBean3 = bookDetailViewModel.bookDetail;
                BookDetailBean.InnerData innerData3 = bookDetailBean3.getInnerData();
                BookDetailBean bookDetailBean4 = bookDetailViewModel.bookDetail;
                BookDetailBean.InnerData innerData4 = bookDetailBean4.getInnerData();
                innerData3.updateNoteNum(innerData4.getNoteNum() + 1);
            }
        }
    }

    public LetterSendObserver(BookDetailViewModel bookDetailViewModel) {
        this.viewModel = bookDetailViewModel;
    }
}
