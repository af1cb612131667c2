/*
 * Binds a paged list layout to a BookNodeViewModel by observing the view model's pageState
 * LiveData in slot 0 and passing each value to PageStateApplier.applyState with the refresh
 * layout. setViewModel stores the model and sets bit 0x2, and a LiveData change sets bit 0x1.
 * executeBindings re-reads pageState on any bit, registers it again and applies its current value.
 */
package app.book.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.image.PageStateApplier;
import app.state.PageState;

import love.freebook.book.ui.node.BookNodeViewModel;
import love.freebook.core.view.nested.InnerNestedRecyclerView;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.reader.R;

public class BookNodeBinding extends BookNodeBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler and the view with id sort are found by id at slots 3 and 2; the sort view
        // becomes hintView in the base class.
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.sort, 2);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BookNodeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BookNodeBinding(DataBindingComponent bindingComponent,
                            @NonNull View root,
                            @NonNull Object[] bindings) {
        // A localFieldCount of 1 gives the single observer slot used for pageState.
        super(bindingComponent,
                root,
                1,
                (InnerNestedRecyclerView) bindings[3],
                (PageRefreshLayout) bindings[1],
                (TextView) bindings[2]
        );
        // initialize components
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the no-dependency bit, and the only mask, 0x7, includes it, so a full
                // invalidation applies the page state again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelPageState(MutableLiveData<PageState> ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((BookNodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private void setViewModel(@Nullable BookNodeViewModel ViewModel) {
        // The view model itself is not observed; its pageState registration is refreshed in
        // executeBindings.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<?> viewModelPageState = null;
        love.freebook.book.ui.node.BookNodeViewModel viewModel1 = viewModel;
        PageState viewModelPageStateGetValue = null;
        
        // Any bit re-reads pageState, and updateLiveDataRegistration moves the slot-0 observer to
        // the current LiveData, or drops it when the view model is null. LiveData changes reach
        // this binding only while a lifecycle owner is set on it.
        if ((dirtyFlags & 0x7) != 0) {
        
                if (viewModel1 != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel1.getPageState();
                }
                updateLiveDataRegistration(0, viewModelPageState);


            // With no view model or no value yet, applyState receives null.
            if (viewModelPageState != null) {
                // read pageState.getValue()
                viewModelPageStateGetValue = (PageState) viewModelPageState.getValue();
            }
        }
        if ((dirtyFlags & 0x7) != 0) {
            PageStateApplier.applyState(this.refreshLayout, viewModelPageStateGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
