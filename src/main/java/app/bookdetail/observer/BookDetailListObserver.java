/*
 * Observes lists emitted for the book detail screen and, once the view model holds book detail,
 * sets the title bar to the book's name and appends the list to the page refresh layout. An
 * emission that arrives while bookDetail is null is ignored, not queued.
 */
package app.bookdetail.observer;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import love.freebook.book.ui.detail.BookDetailActivity;
import love.freebook.book.ui.detail.BookDetailViewModel;
import love.freebook.core.base.BaseMvvmActivity;
import love.freebook.core.view.brv.PageRefreshLayout;

import app.book.binding.BookDetailBinding;

public final class BookDetailListObserver implements Observer<ArrayList<Object>> {
    public final BookDetailActivity activity;

    @Override
    public final void onChanged(ArrayList<Object> arrayList) {
        BaseMvvmActivity bookDetailActivity = this.activity;
        int mode = BookDetailActivity.DEFAULT_MODE;
        // Both the title update and addData depend on this check; a detail with no BookBean gets a
        // null title.
        if (((BookDetailViewModel) bookDetailActivity.getViewModel()).bookDetail != null) {
            // The title bar shows the book's name.
            love.freebook.common.bean.book.BookBean book = ((BookDetailViewModel) bookDetailActivity.getViewModel()).bookDetail.getBook();
            ((BookDetailBinding) bookDetailActivity.getBinding()).titleBar.setTitle(book == null ? null : book.getName());
            ((BookDetailBinding) bookDetailActivity.getBinding()).titleBar.invalidate();
            PageRefreshLayout pageRefreshLayout = ((BookDetailBinding) bookDetailActivity.getBinding()).refreshLayout;
            pageRefreshLayout.addData(arrayList, 1);
        }
    }

    public BookDetailListObserver(BookDetailActivity bookDetailActivity) {
        this.activity = bookDetailActivity;
    }
}
