/*
 * Declares typed handles for the add-book layout: an image, a title text, a list, a paging refresh
 * container and a search view, plus the view model variable. The constructor only stores the views
 * it is given; the concrete subclass ties them to data.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.common.view.CommonSearchView;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.creator.ui.book.AddBookViewModel;

public abstract class AddBookBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView titleView;

    public final RecyclerView recyclerView;

    public final PageRefreshLayout refreshLayout;

    public final CommonSearchView searchView;

    /**
     * Null until the subclass's setVariable assigns it and marks it dirty.
     */
    public AddBookViewModel viewModel;

    public AddBookBinding(Object obj, View view, int i, ImageView imageView, TextView textView, RecyclerView recyclerView, PageRefreshLayout pageRefreshLayout, CommonSearchView commonSearchView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.titleView = textView;
        this.recyclerView = recyclerView;
        this.refreshLayout = pageRefreshLayout;
        this.searchView = commonSearchView;
    }
}
