/*
 * Binds a list screen that has a toolbar. The view model's page state LiveData drives the refresh
 * layout through PageStateApplier. Full invalidation also sets the toolbar's back icon and a title
 * from a string resource. A LiveData change in observed slot 0 sets bit 0x1, a new view model sets
 * 0x2 and invalidateAll sets 0x4. The toolbar is written only for 0x4, so state changes alone
 * leave it untouched.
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
import love.freebook.mine.ui.comment.MyCommentViewModel;

/**
 * 我的评论
 */
public class MyCommentBindingImpl extends AbstractMyCommentBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list is the only view found by id, into slot 3. Slots 0 to 2 are the root layout,
        // the refresh layout and the toolbar, whose tags are cleared below.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public MyCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MyCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot for the observed page state. The views are passed from slot 3
        // (list), slot 2 (refresh layout) and slot 1 (toolbar).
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
                // Any local field id other than 0 is ignored.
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
        // Only variable id 6 is accepted. The view model is stored unobserved, and bit 0x2 makes
        // the next pass re-read its page state.
        if (6 == variableId) {
            this.mVm = (MyCommentViewModel) variable;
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

        // The back icon resource depends on nothing variable, so it is resolved only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            androidxVectorIconDrawableBackicon24dp = R.drawable.common_toolbar_back;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<?> vmStatePageState = null;
            if (vm != null) {
                vmStatePageState = vm.getPageState();
            }
            // The observer moves to the current LiveData on each pass. With a null view model or
            // null LiveData, slot 0 has no source and the applier receives null.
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
            // The title string is looked up through the toolbar's own resources each time this
            // block runs.
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.mine_comment_title));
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
            // Bit 0x4 is within both masks, so invalidation updates the refresh layout and the
            // toolbar together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
