/*
 * Base for the reply list screen binding. It holds the reply list view model and final references
 * to the back icon, title, divider, count label, reply recycler view and refresh layout, all
 * handed in by the subclass.
 */
package app.binding.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.comment.ui.replay.CommentReplyListViewModel;
import love.freebook.core.view.brv.PageRefreshLayout;

public abstract class CommentReplyListBinding extends ViewDataBinding {
    /**
     * Set through setVariable with id 6. The subclass reads its page state LiveData during each
     * binding pass.
     */
    public CommentReplyListViewModel mViewModel;
    public final ImageView backIcon;
    public final TextView titleView;
    public final View divider;
    public final TextView countView;
    public final RecyclerView replyList;
    public final PageRefreshLayout refreshLayout;

    public CommentReplyListBinding(Object obj, View view, int i, ImageView imageView, TextView textView, View view2, TextView textView2, View view3, RecyclerView recyclerView, PageRefreshLayout pageRefreshLayout) {
        super(obj, view, i);
        this.backIcon = imageView;
        this.titleView = textView;
        this.divider = view2;
        this.countView = textView2;
        this.replyList = recyclerView;
        this.refreshLayout = pageRefreshLayout;
    }
}
