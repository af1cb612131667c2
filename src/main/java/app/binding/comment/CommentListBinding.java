/*
 * Base for the comment list screen binding. It keeps the view model variable and final references
 * to the nested recycler view and the page refresh layout, which the subclass passes in from the
 * mapped views.
 */
package app.binding.comment;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import love.freebook.comment.ui.list.CommentListViewModel;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.core.view.nested.InnerNestedRecyclerView;

public abstract class CommentListBinding extends ViewDataBinding {
    public CommentListViewModel mViewModel;
    public final InnerNestedRecyclerView commentList;
    public final PageRefreshLayout refreshLayout;

    public CommentListBinding(Object obj, View view, int i, InnerNestedRecyclerView innerNestedRecyclerView, PageRefreshLayout pageRefreshLayout) {
        super(obj, view, i);
        this.commentList = innerNestedRecyclerView;
        this.refreshLayout = pageRefreshLayout;
    }
}
