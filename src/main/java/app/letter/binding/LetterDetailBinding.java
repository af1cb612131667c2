/*
 * Abstract binding for the letter detail screen. It holds the nested footer LetterItemBinding, the
 * list, the page refresh layout and the toolbar as final view references, each set once in the
 * constructor. It also has a mutable viewModel slot, which the implementing class fills through
 * setVariable and reads whenever it rebinds.
 */
package app.letter.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.letter.ui.detail.LetterDetailViewModel;

public abstract class LetterDetailBinding extends ViewDataBinding {
    public final LetterItemBinding footer;

    public final RecyclerView recyclerView;

    public final PageRefreshLayout refreshLayout;

    public final NotchToolbar toolbar;

    public LetterDetailViewModel viewModel;

    public LetterDetailBinding(Object obj, View view, int localFieldCount, LetterItemBinding letterItemBinding, RecyclerView recyclerView, PageRefreshLayout pageRefreshLayout, NotchToolbar notchToolbar) {
        super(obj, view, localFieldCount);
        this.footer = letterItemBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = pageRefreshLayout;
        this.toolbar = notchToolbar;
    }
}
