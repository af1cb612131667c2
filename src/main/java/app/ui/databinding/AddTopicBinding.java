/*
 * Declares typed handles for the add-topic layout: an image, a list, a paging refresh container
 * and a search view, plus the view model variable. The constructor only stores the views;
 * viewModel stays null until the subclass's setVariable assigns it.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.common.view.CommonSearchView;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.creator.ui.topic.AddTopicViewModel;

public abstract class AddTopicBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final PageRefreshLayout refreshLayout;

    public final CommonSearchView searchView;

    public AddTopicViewModel viewModel;

    public AddTopicBinding(Object obj, View view, int i, ImageView imageView, RecyclerView recyclerView, PageRefreshLayout pageRefreshLayout, CommonSearchView commonSearchView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = pageRefreshLayout;
        this.searchView = commonSearchView;
    }
}
