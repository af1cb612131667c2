package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.ui.user.UserPageViewModel;

/**
 * Binding base for a user's page (mine_activity_userpage): a recycler view inside a refresh
 * layout, under a toolbar, bound to the view model in viewModel.
 */
public abstract class AbstractUserPageBinding extends ViewDataBinding {

    /**
     * Not final, and null until the view model is set.
     */
    public UserPageViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final NotchToolbar toolbar;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass may register. The
     * three views are kept in the order passed.
     */
    public AbstractUserPageBinding(Object _bindingComponent, View _root, int _localFieldCount
                            , RecyclerView recyclerView
                            , PageRefreshLayout refreshLayout
                            , NotchToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

}
