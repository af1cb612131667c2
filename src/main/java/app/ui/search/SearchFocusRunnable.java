/*
 * Requests input focus for the held search view each time it runs, handling the search view as a
 * plain ViewGroup.
 */
package app.ui.search;

import android.view.ViewGroup;

import love.freebook.common.view.CommonSearchView;

public final class SearchFocusRunnable implements Runnable {
    public final CommonSearchView searchView;

    public SearchFocusRunnable(CommonSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        ViewGroup searchView = this.searchView;
        searchView.requestFocus();
    }
}
