package app.book.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.book.ui.search.SearchBookViewModel;
import love.freebook.common.view.CommonSearchView;
import love.freebook.core.view.brv.PageRefreshLayout;

/**
 * Binding base for the book search screen (bk_activity_search_book): the search view and its
 * button over the paged result list, bound to the view model in viewModel.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {

    /**
     * Set through setVariable. A null value makes the subclass bind a null page state.
     */
    @Nullable
    public SearchBookViewModel viewModel;

    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView searchBtn;
    @NonNull
    public final PageRefreshLayout smart;
    @NonNull
    public final CommonSearchView sv;

    /**
     * Parameters follow the field order; a subclass must pass its views in this same order.
     */
    public SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rv
            , TextView searchBtn
            , PageRefreshLayout smart
            , CommonSearchView sv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.searchBtn = searchBtn;
        this.smart = smart;
        this.sv = sv;
    }

}
