/*
 * Moves input focus to the given search view when run, which lets the focus request be deferred
 * until later. The view is captured at construction and checked for null only when run.
 */
package creator.ui.book.observers;

import kotlin.jvm.internal.Intrinsics;
import love.freebook.common.view.CommonSearchView;

public final class FocusRequestRunnable implements Runnable {
    public FocusRequestRunnable(CommonSearchView commonSearchView) {
        this.view = commonSearchView;
    }

    public final CommonSearchView view;

    @Override
    public final void run() {
        final CommonSearchView view = this.view;
        final love.freebook.creator.ui.book.AddBookActivity.Companion companion = love.freebook.creator.ui.book.AddBookActivity.Companion;
        Intrinsics.checkNotNullParameter(view, "$this_with");
        view.requestFocus();
    }
}
