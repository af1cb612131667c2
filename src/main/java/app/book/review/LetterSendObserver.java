/*
 * Reloads the review list from page 1 when a sent letter is a book review for the book this view
 * model shows.
 */
package app.book.review;

import androidx.lifecycle.Observer;

import love.freebook.book.ui.review.BookReviewViewModel;
import love.freebook.common.bean.letter.LetterType;
import love.freebook.common.bus.event.EventLetterSend;

public final class LetterSendObserver implements Observer<EventLetterSend> {
    public final BookReviewViewModel viewModel;

    public LetterSendObserver(BookReviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(EventLetterSend event) {
        BookReviewViewModel viewModel = this.viewModel;
        // Letters for other books, or of other types, are ignored, so unrelated sends trigger no
        // request.
        if (viewModel.getBookId() == event.getBookId()
                && event.getLetterType() == LetterType.BOOK_REVIEW) {
            viewModel.requestData(1, true);
        }
    }
}
