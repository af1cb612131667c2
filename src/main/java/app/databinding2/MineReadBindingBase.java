/*
 * Abstract base for the read-history binding: it stores the six views passed in by a subclass
 * constructor and the view model that subclass's setVariable writes.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.ui.read.MyReadViewModel;

public abstract class MineReadBindingBase extends ViewDataBinding {
    /**
     * Set by setVariable for id 6 and read at the start of each binding pass; when null, every
     * derived value falls back to its default.
     */
    public MyReadViewModel viewModel;
    public final TextView hintText;
    public final RelativeLayout headerLayout;
    public final TextView subtitleText;
    public final RecyclerView contentList;
    public final PageRefreshLayout refreshLayout;
    public final NotchToolbar toolbar;

    /**
     * localFieldCount goes to ViewDataBinding to size the observer slots the subclass registers
     * into.
     */
    public MineReadBindingBase(Object bindingComponent, View root, int localFieldCount, TextView hintText, RelativeLayout headerLayout, TextView subtitleText, RecyclerView contentList, PageRefreshLayout refreshLayout, NotchToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.hintText = hintText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.contentList = contentList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
