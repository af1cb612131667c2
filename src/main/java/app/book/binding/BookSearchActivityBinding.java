/*
 * The constructor fills the four views of SearchActivityBinding from a five-slot array and
 * reserves one observable slot. Setting the view model sets bit 0x2 and schedules a rebind.
 * executeBindings then registers the view model's pageState LiveData in slot 0 and passes its
 * current value to PageStateApplier for the refresh layout. A later LiveData change returns
 * through onFieldChange as bit 0x1, so the state is applied again.
 */
package app.book.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.image.PageStateApplier;
import app.state.PageState;
import love.freebook.book.R;
import love.freebook.book.ui.search.SearchBookViewModel;
import love.freebook.common.view.CommonSearchView;
import love.freebook.core.view.brv.PageRefreshLayout;

/**
 * Binding of the book search screen (bk_activity_search_book). Every view is found by id; the
 * view model's pageState is observed as LiveData in slot 0 and fed to the refresh layout.
 */
public class BookSearchActivityBinding extends SearchActivityBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slots must match the casts in the private constructor: 1 rv, 2 searchBtn, 3 smart,
        // 4 sv.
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
        // The 1 is the local field count: one slot, for the observed pageState.
        super(bindingComponent, root, 1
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
        // Only a whole-value change (field id 0) of the object in slot 0 is handled.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 marks a page state change; returning true lets ViewDataBinding schedule the
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 != variableId) {
            return false;
        }
        this.viewModel = (SearchBookViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers all three bits (state change, new view model, full invalidate), so any
        // pending bit runs the pass.
        if ((dirtyFlags & 0x7L) == 0) {
            return;
        }
        LiveData<PageState> pageState = viewModel != null ? viewModel.getPageState() : null;
        // Points slot 0 at the current LiveData and drops the old one, so replacing the view model
        // switches what is observed; null unregisters.
        updateLiveDataRegistration(0, pageState);
        // A null view model or LiveData passes a null state.
        PageStateApplier.applyState(this.smart, pageState != null ? pageState.getValue() : null);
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
            // Replaces all flags rather than OR-ing into them; 0x4 alone still passes the 0x7
            // check.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
