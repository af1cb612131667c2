/*
 * Binds a view model's page state to the refresh layout of a list screen. setVariable stores the
 * view model and marks bit 0x2. executeBindings reads the page state LiveData, registers an
 * observer on it in local slot 0 and passes the current value to PageStateApplier. Later LiveData
 * updates come back through onFieldChange and set bit 0x1. The bits 0x1, 0x2 and 0x4 (full
 * invalidation) all lead to this same update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.image.PageStateApplier;
import app.state.PageState;
import love.freebook.core.base.BaseMvvmViewModel;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.R;
import love.freebook.mine.ui.favorite.MyCollectViewModel;

/**
 * 我的收藏
 */
public class MyCollectBindingImpl extends MyCollectBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list is located by id, into slot 1. Slot 0 is the root refresh layout.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public long mDirtyFlags = -1;

    public MyCollectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MyCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the page state LiveData. The list is read from
        // bindings[1] and the refresh layout from bindings[0].
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                , (PageRefreshLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the page state LiveData registered in executeBindings.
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
        // The view model is stored without registration. Observation of its page state starts in
        // the next executeBindings.
        if (6 == variableId) {
            this.mVm = (MyCollectViewModel) variable;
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
        PageState vmStatePageStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<?> vmStatePageState = null;
            if (vm != null) {
                vmStatePageState = vm.getPageState();
            }
            // Registering on each pass moves the observer to the current LiveData. A null view
            // model or null LiveData leaves slot 0 without a source.
            updateLiveDataRegistration(0, vmStatePageState);

            // With no LiveData, the applier receives null.
            if (vmStatePageState != null) {
                vmStatePageStateGetValue = (PageState) vmStatePageState.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            PageStateApplier.applyState(this.refreshLayout, vmStatePageStateGetValue);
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
            // The full invalidation bit 0x4 is inside the 0x7 mask, so the first pass reads and
            // applies the page state.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
