/*
 * Wires the user page's root, recycler view, refresh layout and toolbar without binding any
 * expression. No field is observed and no view is written. setVariable stores a view model under
 * id 6 without requesting a rebind, and executeBindings only clears the pending flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.R;
import love.freebook.mine.ui.user.UserPageViewModel;

/**
 * Binding of a user's page (mine_activity_userpage). Every view is found by id and nothing is
 * bound to an expression; the view model is only held for the screen.
 */
public class UserPageBinding extends AbstractUserPageBinding {

    /**
     * Slot 0 of the 4-slot array is the root; these ids fill slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public UserPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UserPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so there is nothing for onFieldChange to handle and it always
        // returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (PageRefreshLayout) bindings[2]
                , (NotchToolbar) bindings[3]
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
        this.viewModel = (UserPageViewModel) variable;
        // No rebind is requested, because no view depends on the view model.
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
        // The rebind this schedules only resets mDirtyFlags to 0.
        requestRebind();
    }

}
