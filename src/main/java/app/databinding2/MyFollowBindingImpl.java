/*
 * Binds a list screen with a toolbar: it observes the view model's page-state LiveData and, on
 * each rebind, hands the current PageState to PageStateApplier for the refresh layout. mDirtyFlags
 * uses 0x1 for a LiveData update, 0x2 for a new view model and 0x4 for a full invalidation.
 * setVariable and onFieldChange only set bits; executeBindings takes and clears them, then acts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.image.PageStateApplier;
import app.state.PageState;
import love.freebook.core.base.BaseMvvmViewModel;
import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.ui.follow.MyFollowViewModel;
import love.freebook.reader.R;

public class MyFollowBindingImpl extends MyFollowBinding  {

    /**
     * Views found by id; the header id fills slot 3, which the constructor casts to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(love.freebook.mine.R.id.header, 3);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public MyFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root LinearLayout, 1 the toolbar, 2 the refresh layout and 3 the
        // view mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MyFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, id 0, used by the page-state LiveData.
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits instead of adding to them, since 0x4 alone already makes
                // executeBindings run every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageState((MutableLiveData<PageState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageState(MutableLiveData<PageState> ViewModelPageState, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 6 is the view model
        if (6 == variableId) {
            this.mViewModel = (MyFollowViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseMvvmViewModel viewModel = mViewModel;
        PageState viewModelPageStateGetValue = null;

        // Example: a state update sets 0x1; 0x1 & 0x7 is non-zero, so the new value is read and
        // applied. With no view model, both the LiveData and the state stay null.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelPageState;
            if (viewModel != null) {
                // read viewModel.getPageState()
                viewModelPageState = viewModel.getPageState();
            } else {
                viewModelPageState = null;
            }
            // Keeps observer slot 0 on the current view model's LiveData, so its updates come back
            // through onFieldChange case 0.
            updateLiveDataRegistration(0, viewModelPageState);

                    if (viewModelPageState != null) {
                        // read viewModel.getPageState().getValue()
                        viewModelPageStateGetValue = (PageState) viewModelPageState.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            PageStateApplier.applyState(this.refreshLayout, viewModelPageStateGetValue);
        }
        // Only a full invalidation sets the back icon, so this runs on the first bind and not on
        // state or view-model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setNavigationBack(R.drawable.common_toolbar_back);
        }
    }
}
