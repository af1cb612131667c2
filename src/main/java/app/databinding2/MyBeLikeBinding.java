/*
 * Abstract binding for the liked-by-others list screen. It keeps final references to the list, its
 * refresh layout and the toolbar, all passed in by a subclass, plus a slot for the view model.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.ui.like.MyBeLikeViewModel;

public abstract class MyBeLikeBinding extends ViewDataBinding {

    public final RecyclerView mRecyclerView;

    public final PageRefreshLayout mRefreshLayout;

    public final NotchToolbar mToolbar;

    /**
     * Null until MyBeLikeBindingImpl.setVariable assigns it, which also marks bit 0x2 and
     * schedules a rebind.
     */
    public MyBeLikeViewModel mViewModel;

    public MyBeLikeBinding(Object bindingComponent, View root, int localFieldCount,
                              RecyclerView recyclerView, PageRefreshLayout refreshLayout, NotchToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = recyclerView;
        this.mRefreshLayout = refreshLayout;
        this.mToolbar = toolbar;
    }

}
