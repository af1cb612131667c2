/*
 * Abstract binding holder for a layout that has a ViewStub, a RecyclerView and a
 * PageRefreshLayout. Subclasses supply these three views. The viewModel field is left unset here
 * and is filled by the subclass's setVariable.
 */
package home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewStubProxy;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.home.ui.fav.HomeFavModel;

public abstract class HomeFavFragmentBinding extends ViewDataBinding {

    public HomeFavModel viewModel;

    public final ViewStubProxy viewStubProxy;

    public final RecyclerView recyclerView;

    public final PageRefreshLayout refreshLayout;

    /**
     * The int is handed straight to ViewDataBinding as the count of observed local fields, which
     * the subclass passes as 1.
     */
    public HomeFavFragmentBinding(Object obj, View view, int i, ViewStubProxy viewStubProxy, RecyclerView recyclerView, PageRefreshLayout refreshLayout) {
        super(obj, view, i);
        this.viewStubProxy = viewStubProxy;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
