/*
 * Abstract base for a paged list screen binding. It holds the view model variable and the list and
 * refresh layout views that the subclass passes to the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.ui.favorite.MyCollectViewModel;

public abstract class MyCollectBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setVariable. Its page state drives the refresh layout.
     */
    public MyCollectViewModel mVm;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final PageRefreshLayout refreshLayout;

    public MyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
                               , RecyclerView recyclerView
                               , PageRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
