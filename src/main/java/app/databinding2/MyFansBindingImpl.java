/*
 * Binds a list screen with a toolbar. The view model's page state LiveData drives the refresh
 * layout through PageStateApplier, and full invalidation also sets the toolbar's back icon and a
 * fixed literal title. A new view model sets bit 0x2, a LiveData change in observed slot 0 sets
 * 0x1, and invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock and
 * registers the observer again. It applies the state for any of the three bits, but sets the
 * toolbar only for 0x4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.image.PageStateApplier;
import app.state.PageState;
import love.freebook.core.base.BaseMvvmViewModel;
import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.R;
import love.freebook.mine.ui.fans.MyFansViewModel;

/**
 * 我的粉丝
 */
public class MyFansBindingImpl extends MyFansBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the list, found by id. Slots 0 to 2 are the root layout, the refresh layout
        // and the toolbar.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * The root layout, kept only so its tag can be cleared in the constructor.
     */
    public final LinearLayout mboundView0;

    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1;

    public MyFansBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MyFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (PageRefreshLayout) bindings[2]
                , (NotchToolbar) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the page state LiveData registered in executeBindings.
                return onChangeStatePageState((MutableLiveData<PageState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatePageState(MutableLiveData<PageState> StatePageState, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            this.mVm = (MyFansViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseMvvmViewModel vm = mVm;
        int androidxVectorIconDrawableBackicon24dp = 0;
        PageState vmStatePageStateGetValue = null;

        // The back icon is a fixed resource, so it is resolved only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            androidxVectorIconDrawableBackicon24dp = R.drawable.common_toolbar_back;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<?> vmStatePageState = null;
            if (vm != null) {
                vmStatePageState = vm.getPageState();
            }
            // Registering on each pass follows the current view model's LiveData. A null view
            // model or null LiveData means the applier gets null.
            updateLiveDataRegistration(0, vmStatePageState);

            if (vmStatePageState != null) {
                vmStatePageStateGetValue = (PageState) vmStatePageState.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            PageStateApplier.applyState(this.refreshLayout, vmStatePageStateGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setNavigationBack(androidxVectorIconDrawableBackicon24dp);
            // The title is a fixed literal here rather than a string resource lookup.
            this.toolbar.setTitle("\u6211\u7684\u7c89\u4e1d");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls within both masks, so one invalidation refreshes the state and the
            // toolbar.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
