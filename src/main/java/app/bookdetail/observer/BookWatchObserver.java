/*
 * Keeps the shown book's watch type in step with watch events, which may concern any book: the
 * inner data changes only when the event id matches the id of the book currently shown.
 */
package app.bookdetail.observer;

import androidx.lifecycle.Observer;

import love.freebook.book.bean.BookDetailBean;
import love.freebook.book.ui.detail.BookDetailViewModel;
import love.freebook.common.bean.book.BookBean;
import love.freebook.common.bus.event.EventBookWatch;

public final class BookWatchObserver implements Observer<EventBookWatch> {
    public final BookDetailViewModel viewModel;

    @Override
    public final void onChanged(EventBookWatch eventBookWatch) {
        BookDetailViewModel bookDetailViewModel = this.viewModel;
        BookDetailBean bookDetailBean = bookDetailViewModel.bookDetail;
        Long l = null;
        // With no detail or no book, l stays null and the event is ignored.
        if (bookDetailBean != null) {
            BookBean book = bookDetailBean.getBook();
            l = book != null ? book.getId() : null;
        }
        long id = eventBookWatch.getId();
        // The Long is unboxed only after the null check; e.g. a shown book with id 42 is updated
        // by an event for 42 but not by one for 43.
        if (l != null && l.longValue() == id) {
            BookDetailBean bookDetailBean2 = bookDetailViewModel.bookDetail;
            BookDetailBean.InnerData innerData = bookDetailBean2.getInnerData();
            innerData.updateWatchType(eventBookWatch.getWatchType());
        }
    }

    public BookWatchObserver(BookDetailViewModel bookDetailViewModel) {
        this.viewModel = bookDetailViewModel;
    }
}
