/*
 * Looks up the screen's views once and keeps them in final fields, so callers reach them without
 * their own lookups. The constructor maps the root and the four views with ids into a five-slot
 * array, wraps the footer in its own view binding and schedules a first pass. Because no
 * expression is evaluated, that pass only clears the dirty flag. setVariable accepts variable id 6
 * and stores the view model there.
 */
package app.book.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.book.R;
import love.freebook.book.ui.detail.BookDetailViewModel;
import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;

/**
 * Binding of the book detail screen (bk_activity_book_detail): title bar, the paged detail list
 * and the footer. Every view is found by id and nothing is bound to an expression; the view model
 * is only held for the screen.
 */
public class BookDetailBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }

    @Nullable
    public BookDetailViewModel viewModel;

    @NonNull
    public final NotchToolbar titleBar;
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final BookDetailFooterBinding footer;
    @NonNull
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public BookDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count, the root plus the four ids above; the null means there are no
        // included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BookDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (NotchToolbar) bindings[1];
        this.refreshLayout = (PageRefreshLayout) bindings[2];
        this.recycler = (RecyclerView) bindings[3];
        // Only the footer's root view comes from the array; BookDetailFooterBinding then finds the
        // send and share views inside it.
        this.footer = BookDetailFooterBinding.bind((View) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root view, then setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is ever registered and no change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 6 is reported as not set.
        if (6 != variableId) {
            return false;
        }
        // Only stored: no dirty bit is set and no rebind is requested, because executeBindings
        // never reads it.
        this.viewModel = (BookDetailViewModel) variable;
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the pass only clears the flag that invalidateAll set.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
