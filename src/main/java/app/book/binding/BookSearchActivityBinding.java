package app.book.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.book.R;
import love.freebook.book.ui.search.SearchBookViewModel;
import love.freebook.common.view.CommonSearchView;
import love.freebook.core.view.brv.PageRefreshLayout;

/**
 * Binding of the book search screen (bk_activity_search_book). Every view is found by id and
 * nothing is bound to an expression; the view model is only held for the screen.
 */
public class BookSearchActivityBinding extends SearchActivityBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.searchBtn, 2);
        sViewsWithIds.put(R.id.smart, 3);
        sViewsWithIds.put(R.id.sv, 4);
    }

    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public BookSearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BookSearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
                , (PageRefreshLayout) bindings[3]
                , (CommonSearchView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 != variableId) {
            return false;
        }
        this.viewModel = (SearchBookViewModel) variable;
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
