/*
 * Holds typed references to the unread list screen's views for a generated subclass: a count
 * label, an action row with its text, the list, its paging refresh container and the toolbar. It
 * also has a viewModel slot that starts null.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.ui.unread.MyUnreadViewModel;

public abstract class MyUnreadBinding extends ViewDataBinding {
    public MyUnreadViewModel viewModel;
    public final TextView countText;
    public final RelativeLayout actionLayout;
    public final TextView actionText;
    public final RecyclerView recyclerView;
    public final PageRefreshLayout refreshLayout;
    public final NotchToolbar toolbar;

    /**
     * Each view is stored in the field matching its argument position. The int goes to
     * ViewDataBinding as the count of observable registration slots.
     */
    public MyUnreadBinding(Object obj, View view, int i, TextView textView, RelativeLayout relativeLayout, TextView textView2, RecyclerView recyclerView, PageRefreshLayout pageRefreshLayout, NotchToolbar notchToolbar) {
        super(obj, view, i);
        this.countText = textView;
        this.actionLayout = relativeLayout;
        this.actionText = textView2;
        this.recyclerView = recyclerView;
        this.refreshLayout = pageRefreshLayout;
        this.toolbar = notchToolbar;
    }
}
