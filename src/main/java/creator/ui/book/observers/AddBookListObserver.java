/*
 * Reacts to each new page of book results. On page 1 it ends the refresh of the layout. It enables
 * loading more only when the page is non-empty, then hands the list and the current page number to
 * the refresh layout. The page number is read from the view model at each step, so it must already
 * match the page being delivered.
 */
package creator.ui.book.observers;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.creator.ui.book.AddBookActivity;

import app.ui.databinding.AddBookBinding;

public final class AddBookListObserver implements Observer {

    public AddBookListObserver(AddBookActivity addBookActivity) {
        this.activity = addBookActivity;
    }

    public final AddBookActivity activity;

    @Override
    public final void onChanged(Object obj) {
        final AddBookActivity addBookActivity = this.activity;
        final ArrayList arrayList = (ArrayList) obj;
        final love.freebook.creator.ui.book.AddBookActivity.Companion companion = love.freebook.creator.ui.book.AddBookActivity.Companion;
        Intrinsics.checkNotNullParameter(addBookActivity, "this$0");
        if (((love.freebook.creator.ui.book.AddBookViewModel) addBookActivity.getViewModel()).currentPage == 1) {
            PageRefreshLayout firstPageLayout = ((AddBookBinding) addBookActivity.getBinding()).refreshLayout;
            Intrinsics.checkNotNullExpressionValue(firstPageLayout, "binding.refreshLayout");
            // the int argument flags the parameters that keep their default value
            firstPageLayout.finish();
        }
        ((AddBookBinding) addBookActivity.getBinding()).refreshLayout.setEnableLoadMore(!(arrayList == null || arrayList.isEmpty()));
        PageRefreshLayout pageRefreshLayout = ((AddBookBinding) addBookActivity.getBinding()).refreshLayout;
        Intrinsics.checkNotNullExpressionValue(pageRefreshLayout, "binding.refreshLayout");
        // A null list fails here after load-more has already been disabled, so addData is never
        // reached.
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        pageRefreshLayout.addData(arrayList, ((love.freebook.creator.ui.book.AddBookViewModel) addBookActivity.getViewModel()).currentPage);
    }
}
