/*
 * Runnable that starts a load-more on a PageRefreshLayout; PreloadScrollListener posts it.
 */
package app.ui.pagelist;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.core.view.brv.PageRefreshLayout;

public final class AutoLoadTask implements Runnable {
    public final PageRefreshLayout pageLayout;

    public AutoLoadTask(PageRefreshLayout pageRefreshLayout) {
        pageLayout = pageRefreshLayout;
    }

    @Override
    public final void run() {
        PageRefreshLayout pageRefreshLayout = this.pageLayout;
        Intrinsics.checkNotNullParameter(pageRefreshLayout, "this$0");
        // Only an idle layout (state None) loads. The state becomes Loading before onLoadMore
        // runs, so a second queued task finds a non-None state and does nothing.
        if (pageRefreshLayout.getState() == RefreshState.None) {
            pageRefreshLayout.notifyStateChanged(RefreshState.Loading);
            PageRefreshLayout.Companion companion = PageRefreshLayout.Companion;
            pageRefreshLayout.onLoadMore(pageRefreshLayout);
        }
    }
}
