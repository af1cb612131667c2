/*
 * Pushes each page of search results into the search screen's refresh layout and turns load-more
 * on or off based on that page.
 */
package app.ui.search;

import androidx.lifecycle.Observer;

import app.book.binding.SearchActivityBinding;

import love.freebook.book.bean.SearchBookBean;
import love.freebook.book.ui.search.SearchBookActivity;
import love.freebook.core.base.BaseMvvmActivity;
import love.freebook.core.net.response.ApiListData;
import love.freebook.core.view.brv.PageRefreshLayout;

public final class SearchResultObserver implements Observer<SearchBookBean> {
    public final SearchBookActivity activity;

    public SearchResultObserver(SearchBookActivity searchBookActivity) {
        this.activity = searchBookActivity;
    }

    @Override
    public final void onChanged(SearchBookBean obj) {
        BaseMvvmActivity activity = this.activity;
        ApiListData data = obj;
        Integer page;
        if (data == null) {
            page = null;
        } else {
            page = data.getPage();
        }
        // This never changes, so load-more is on exactly when the page is non-null and not empty.
        // For example, an empty page 2 turns it off.
        boolean enabled = true;
        // A first page replaces whatever was shown before
        if (page != null && page.intValue() == 1) {
            PageRefreshLayout refreshLayout = ((SearchActivityBinding) activity.getBinding()).smart;
            refreshLayout.addData(null);
        }
        ((SearchActivityBinding) activity.getBinding()).smart.setEnableLoadMore(data == null || data.isEmpty() ? false : enabled);
        PageRefreshLayout refreshLayout = ((SearchActivityBinding) activity.getBinding()).smart;
        // A null result skips the page-1 clear and disables load-more, but is still passed to
        // addData.
        refreshLayout.addData(data);
    }
}
