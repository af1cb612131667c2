package app.ui.pagelist;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.core.view.brv.PageRefreshLayout;

/**
 * Runnable that calls refresh() on the given layout each time it runs and holds no other state.
 */
public final class PageRefreshTask implements Runnable {
    public final PageRefreshLayout pageLayout;

    public PageRefreshTask(PageRefreshLayout pageRefreshLayout) {
        pageLayout = pageRefreshLayout;
    }

    @Override
    public final void run() {
        PageRefreshLayout pageRefreshLayout = this.pageLayout;
        PageRefreshLayout.Companion companion = PageRefreshLayout.Companion;
        Intrinsics.checkNotNullParameter(pageRefreshLayout, "this$0");
        pageRefreshLayout.refresh();
    }
}
