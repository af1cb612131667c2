/*
 * Binds the liked-by-others screen: it finds the toolbar, refresh layout and list in the inflated
 * root, observes the view model's pageState LiveData and hands its value to PageStateApplier for
 * the refresh layout. Bits 0x1 (pageState value changed), 0x2 (view model replaced) and 0x4 (full
 * rebind) are set under the lock and cleared by executeBindings. The toolbar's back icon and title
 * depend on no data, so they are applied only on 0x4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.image.PageStateApplier;
import app.state.PageState;
import love.freebook.core.base.BaseMvvmViewModel;
import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.ui.like.MyBeLikeViewModel;
import love.freebook.mine.R;

public class MyBeLikeBindingImpl extends MyBeLikeBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list has no binding expression; slots 0 to 2 of the 4-entry array are the root,
        // the toolbar and the refresh layout.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout mRootLayout;

    public MyBeLikeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MyBeLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (PageRefreshLayout) bindings[2]
                , (NotchToolbar) bindings[1]
                );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRefreshLayout.setTag(null);
        this.mToolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass with 0x4, so the toolbar is set up once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind replaces pending bits; 0x4 passes both the 0x7 and 0x4 checks in
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the view model id; any other id is rejected with false.
        if (6 == variableId) {
            this.mViewModel = (MyBeLikeViewModel) variable;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageState((MutableLiveData<PageState>) object, fieldId);
        }
        return false;
    }
    /**
     * Called when the observed LiveData emits. fieldId 0 is the only id that marks it dirty.
     */
    private boolean onChangeViewModelPageState(MutableLiveData<PageState> ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask under one lock, so a change during this pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPageStateValueToolbarTitleToolbarLeftIconBACMine = 0;
        PageState viewModelPageStateValue = null;
        LiveData viewModelPageState = null;
        // Held as the base view model type, because getPageState is all this pass needs from it.
        BaseMvvmViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.getPageState();
                }
                // Observes the LiveData in slot 0, moving or dropping the observer when the view
                // model changes or is null.
                updateLiveDataRegistration(0, viewModelPageState);

                if (viewModelPageState != null) {
                    // read viewModel.pageState.getValue()
                    viewModelPageStateValue = (PageState) viewModelPageState.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                viewModelPageStateValueToolbarTitleToolbarLeftIconBACMine = R.drawable.common_toolbar_back;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so a new view model or a new page state is reapplied
            // to the refresh layout.
            PageStateApplier.applyState(this.mRefreshLayout, viewModelPageStateValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The icon and title are constants, so they are set only on a full rebind.
            this.mToolbar.setNavigationBack(viewModelPageStateValueToolbarTitleToolbarLeftIconBACMine);
            this.mToolbar.setTitle(this.mToolbar.getResources().getString(R.string.mine_getlike_title));
        }
    }
}
