package creator.ui.book.observers;

import app.core.CommonUtilsKt;

import java.util.ArrayList;

import love.freebook.common.bean.book.BookBean;
import love.freebook.creator.ui.book.AddBookActivity;

import app.ui.databinding.AddBookBinding;

/**
 * Replaces the book list with the single book from a scan result.
 */
public final class AddBookScanObserver implements c.a.e.b_2 {

    public AddBookScanObserver(AddBookActivity addBookActivity) {
        this.activity = addBookActivity;
    }

    public final AddBookActivity activity;

    @Override
    public final void a(Object obj) {
        final AddBookActivity addBookActivity = this.activity;
        final love.freebook.common.bean.scan.ScanResult scanResult = (love.freebook.common.bean.scan.ScanResult) obj;
        final love.freebook.creator.ui.book.AddBookActivity.Companion companion = love.freebook.creator.ui.book.AddBookActivity.Companion;
        f.r.b.r.e(addBookActivity, "this$0");
        // A scan without a book leaves the current list and search view unchanged.
        if (scanResult.getBook() != null) {
            ((AddBookBinding) addBookActivity.getBinding()).searchView.B(null, false);
            love.freebook.creator.ui.book.AddBookViewModel viewModel = (love.freebook.creator.ui.book.AddBookViewModel) addBookActivity.getViewModel();
            ArrayList arrayList = (ArrayList) viewModel.books.getValue();
            f.r.b.r.c(arrayList);
            // The list is cleared and refilled in place, so the LiveData must be refreshed
            // afterwards for observers to see the change.
            arrayList.clear();
            love.freebook.creator.ui.book.AddBookViewModel viewModel2 = (love.freebook.creator.ui.book.AddBookViewModel) addBookActivity.getViewModel();
            ArrayList arrayList2 = (ArrayList) viewModel2.books.getValue();
            f.r.b.r.c(arrayList2);
            BookBean book = scanResult.getBook();
            f.r.b.r.c(book);
            arrayList2.add(book);
            CommonUtilsKt.refreshLiveData(((love.freebook.creator.ui.book.AddBookViewModel) addBookActivity.getViewModel()).books);
        }
    }
}
