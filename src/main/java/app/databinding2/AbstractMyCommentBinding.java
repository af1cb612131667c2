package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.ui.comment.MyCommentViewModel;

/**
 * Binding base for the my-comments screen (mine_activity_comment): a recycler view inside a
 * refresh layout, under a toolbar, bound to the view model in mVm.
 */
public abstract class AbstractMyCommentBinding extends ViewDataBinding {

    /**
     * Not final: it can be replaced after construction, and it is null until a view model is set.
     */
    public MyCommentViewModel mVm;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final NotchToolbar toolbar;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass may register. The
     * views are kept exactly as passed.
     */
    public AbstractMyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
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
