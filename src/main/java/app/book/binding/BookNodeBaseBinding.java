/*
 * Abstract holder for a paged list layout: it keeps the bound BookNodeViewModel and the recycler,
 * refresh and hint views, which BookNodeBinding takes from its mapped view array and drives from
 * the view model's page state.
 */
package app.book.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import love.freebook.book.ui.node.BookNodeViewModel;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.core.view.nested.InnerNestedRecyclerView;

public abstract class BookNodeBaseBinding extends ViewDataBinding {

    /**
     * Set by BookNodeBinding.setViewModel and read in its executeBindings to reach pageState.
     */
    @Bindable
    public BookNodeViewModel viewModel;

    // views
    public final InnerNestedRecyclerView recyclerView;
    public final PageRefreshLayout refreshLayout;
    public final TextView hintView;

    public BookNodeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            InnerNestedRecyclerView recyclerView, 
            PageRefreshLayout refreshLayout, 
            TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.hintView = hintView;
    }
}
