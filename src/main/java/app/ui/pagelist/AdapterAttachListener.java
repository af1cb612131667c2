/*
 * Layout-change listener that, each time its view lays out, adds the PageRefreshLayout's bind
 * listener to the view's adapter when that adapter is a BindingAdapter.
 */
package app.ui.pagelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.core.view.brv.BindingAdapter;
import love.freebook.core.view.brv.PageRefreshLayout;

public final class AdapterAttachListener implements View.OnLayoutChangeListener {
    public final View view;
    public final PageRefreshLayout pageLayout;

    public AdapterAttachListener(View view, PageRefreshLayout pageRefreshLayout) {
        this.view = view;
        pageLayout = pageRefreshLayout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PageRefreshLayout.Companion companion = PageRefreshLayout.Companion;
        Intrinsics.checkNotNullParameter(this.pageLayout, "this$0");
        // This casts the stored view, not the view argument. A view that is not a RecyclerView
        // throws ClassCastException, and a null adapter fails the instanceof test and is skipped.
        RecyclerView.Adapter adapter = ((RecyclerView) this.view).getAdapter();
        if (adapter instanceof BindingAdapter) {
            ((BindingAdapter) adapter).onBindViewHolderListeners.add(this.pageLayout.getOnBindViewHolderListener());
        }
    }
}
