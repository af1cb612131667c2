/*
 * PreloadCallback that starts the next page load while items are bound near the end of the list.
 * It checks the layout's load-more flags, the preload index, the bound position and whether the
 * network is connected. It then posts an AutoLoadTask, which loads only if the layout is still
 * idle when the task runs.
 */
package app.ui.pagelist;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.pagelist.listener.PreloadCallback;

import love.freebook.core.util.network.NetworkManager;
import love.freebook.core.view.brv.BindingAdapter;
import love.freebook.core.view.brv.BindingViewHolder;
import love.freebook.core.view.brv.PageRefreshLayout;

public final class PreloadScrollListener implements PreloadCallback {
    public final PageRefreshLayout pageLayout;

    public PreloadScrollListener(PageRefreshLayout pageRefreshLayout) {
        pageLayout = pageRefreshLayout;
    }

    // Starts loading the next page once the bound position reaches the preload index while online.
    @Override
    public void onPreloadScroll(RecyclerView recyclerView, BindingAdapter adapter, BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        PageRefreshLayout pageRefreshLayout = this.pageLayout;
        PageRefreshLayout.Companion companion = PageRefreshLayout.Companion;
        // Example: with 50 items and preload index 3, only position 47 triggers a load. Position
        // 48 does not, and index -1 turns preloading off.
        if (pageRefreshLayout.isEnableLoadMore() && !pageRefreshLayout.isNoMoreData() && pageRefreshLayout.getPreloadIndex() != -1 && adapter.getItemCount() - pageRefreshLayout.getPreloadIndex() == position
                && NetworkManager.Companion.getInstance().connected) {
            // Posting moves the load out of the bind callback, and AutoLoadTask checks the state
            // again when it runs.
            pageRefreshLayout.post(new AutoLoadTask(pageRefreshLayout));
        }
    }
}
