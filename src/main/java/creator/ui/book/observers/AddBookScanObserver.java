/*
 * Handles the result of a scan screen. When the scan found a book, the search box is cleared and
 * the view model's book list is replaced by that single book. A result without a book leaves the
 * screen unchanged. The books LiveData must already hold a non-null list, because checkNotNull
 * throws otherwise.
 */
package creator.ui.book.observers;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.core.CommonUtilsKt;

import java.util.ArrayList;

import love.freebook.common.bean.book.BookBean;
import love.freebook.creator.ui.book.AddBookActivity;

import app.ui.databinding.AddBookBinding;

public final class AddBookScanObserver implements ActivityResultCallback<love.freebook.common.bean.scan.ScanResult> {

    public AddBookScanObserver(AddBookActivity addBookActivity) {
        this.activity = addBookActivity;
    }

    public final AddBookActivity activity;

    @Override
    public final void onActivityResult(love.freebook.common.bean.scan.ScanResult obj) {
        final AddBookActivity addBookActivity = this.activity;
        final love.freebook.common.bean.scan.ScanResult scanResult = (love.freebook.common.bean.scan.ScanResult) obj;
        final love.freebook.creator.ui.book.AddBookActivity.Companion companion = love.freebook.creator.ui.book.AddBookActivity.Companion;
        Intrinsics.checkNotNullParameter(addBookActivity, "this$0");
        if (scanResult.getBook() != null) {
            ((AddBookBinding) addBookActivity.getBinding()).searchView.setQuery(null, false);
            love.freebook.creator.ui.book.AddBookViewModel viewModel = (love.freebook.creator.ui.book.AddBookViewModel) addBookActivity.getViewModel();
            ArrayList arrayList = (ArrayList) viewModel.books.getValue();
            Intrinsics.checkNotNull(arrayList);
            // The list is emptied and refilled in place rather than replaced, so the same
            // ArrayList instance stays in the LiveData; after one scan it holds exactly one entry.
            arrayList.clear();
            love.freebook.creator.ui.book.AddBookViewModel viewModel2 = (love.freebook.creator.ui.book.AddBookViewModel) addBookActivity.getViewModel();
            ArrayList arrayList2 = (ArrayList) viewModel2.books.getValue();
            Intrinsics.checkNotNull(arrayList2);
            BookBean book = scanResult.getBook();
            Intrinsics.checkNotNull(book);
            arrayList2.add(book);
            // LiveData does not report in-place edits to its value by itself, so books is passed
            // to refreshLiveData after both edits.
            CommonUtilsKt.refreshLiveData(((love.freebook.creator.ui.book.AddBookViewModel) addBookActivity.getViewModel()).books);
        }
    }
}
