/*
 * Abstract binding holder with final RecyclerView and PageRefreshLayout fields and a mutable
 * viewModel.
 */
package home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.home.ui.recommend.HomeRecommendModel;

public abstract class HomeRecommendBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final PageRefreshLayout refreshLayout;

    /**
     * Stays null until setVariable in the subclass stores a model.
     */
    public HomeRecommendModel viewModel;

    /**
     * The int is the count of observed local fields handed to ViewDataBinding.
     */
    public HomeRecommendBinding(Object obj, View view, int i, RecyclerView recyclerView, PageRefreshLayout refreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
