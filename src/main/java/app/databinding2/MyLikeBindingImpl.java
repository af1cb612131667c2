/*
 * Binds a list screen: it observes the view model's page-state LiveData and, on each rebind,
 * passes the current PageState to PageStateApplier for the refresh layout. mDirtyFlags records the
 * change: 0x1 for a LiveData update, 0x2 for a new view model, 0x4 for a full invalidation.
 * setVariable and onFieldChange only set bits; executeBindings takes and clears them before
 * acting.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.image.PageStateApplier;
import app.state.PageState;
import love.freebook.core.base.BaseMvvmViewModel;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.ui.favorite.MyLikeViewModel;
import love.freebook.reader.R;

public class MyLikeBindingImpl extends MyLikeBinding  {

    /**
     * The header id fills slot 1, which the constructor casts to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(love.freebook.mine.R.id.header, 1);
    }
    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;

    public MyLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is cast to PageRefreshLayout and slot 1 is the view found by id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private MyLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (PageRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first pass runs before any view model is set, so PageStateApplier gets a null state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x4 lies inside the 0x7 mask, so on its own it
                // triggers the single binding step.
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
            this.mViewModel = (MyLikeViewModel) variable;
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

        // Example: a LiveData update sets 0x1; 0x1 & 0x7 is non-zero, so the LiveData is read
        // again and its value applied. A null view model gives a null LiveData and a null state.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelPageState;
            if (viewModel != null) {
                // read viewModel.getPageState()
                viewModelPageState = viewModel.getPageState();
            } else {
                viewModelPageState = null;
            }
            // Keeps observer slot 0 on whichever LiveData the current view model returns, so
            // setting a new view model moves the observation to it.
            updateLiveDataRegistration(0, viewModelPageState);

                if (viewModelPageState != null) {
                    // read viewModel.getPageState().getValue()
                    viewModelPageStateGetValue = (PageState) viewModelPageState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            PageStateApplier.applyState(this.refreshLayout, viewModelPageStateGetValue);
        }
    }
}
