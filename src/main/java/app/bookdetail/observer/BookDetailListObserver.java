package app.bookdetail.observer;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import love.freebook.book.ui.detail.BookDetailActivity;
import love.freebook.book.ui.detail.BookDetailViewModel;
import love.freebook.core.base.BaseMvvmActivity;
import love.freebook.core.view.brv.PageRefreshLayout;

import app.book.binding.BookDetailBinding;

/**
 * Observer for the book detail list: refreshes the title bar and appends the list to the refresh
 * layout, but only once the book detail has loaded.
 */
public final class BookDetailListObserver implements Observer<ArrayList<Object>> {
    public final BookDetailActivity activity;

    @Override
    public final void onChanged(ArrayList<Object> arrayList) {
        BaseMvvmActivity bookDetailActivity = this.activity;
        // mode is read but not used below.
        int mode = BookDetailActivity.DEFAULT_MODE;
        // List updates that arrive before the detail is loaded are dropped, not queued.
        if (((BookDetailViewModel) bookDetailActivity.getViewModel()).bookDetail != null) {
            ((BookDetailBinding) bookDetailActivity.getBinding()).titleBar.setTitle(((BookDetailViewModel) bookDetailActivity.getViewModel()).bookDetail);
            ((BookDetailBinding) bookDetailActivity.getBinding()).titleBar.refresh();
            PageRefreshLayout pageRefreshLayout = ((BookDetailBinding) bookDetailActivity.getBinding()).refreshLayout;
            pageRefreshLayout.addData(arrayList, 1);
        }
    }

    public BookDetailListObserver(BookDetailActivity bookDetailActivity) {
        this.activity = bookDetailActivity;
    }
}
