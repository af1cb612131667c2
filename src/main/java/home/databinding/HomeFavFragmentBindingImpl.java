/*
 * Keeps the refresh layout's page state in step with a HomeFavModel. setVariable stores the model
 * and marks bit 2, and onFieldChange marks bit 1 when the observed LiveData changes.
 * executeBindings then reads and clears the bits under the lock, re-registers the model's LiveData
 * in field slot 0 and passes its current value to PageStateApplier. After that it runs the binding
 * of the stub's inflated layout, if there is one.
 */
package home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import app.image.PageStateApplier;
import app.state.PageState;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.home.ui.fav.HomeFavModel;

public class HomeFavFragmentBindingImpl extends HomeFavFragmentBinding {

    /**
     * Bit mask of pending work: 1 means the page-state LiveData changed, 2 means viewModel was
     * replaced and 4 means a full rebind; -1 at construction marks every bit.
     */
    public long dirtyFlags;
    public final FrameLayout frameLayout;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps view ids to slots in the array filled by mapBindings; slot 0 (the root) and slot 1
        // (the refresh layout) are resolved through their layout tags, which the constructor then
        // clears.
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.emptyLogin, 3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which the mask of 7 in executeBindings still counts as a change, so
            // the page state is read and applied again.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Only local field 0, the page-state LiveData registered in executeBindings, is watched;
        // an i2 of 0 is taken as a change of its value.
        if (i != 0) {
            return false;
        }
        MutableLiveData pageState = (MutableLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable id 6 is the only one accepted; any other id returns false so the caller knows
        // it was not handled.
        if (6 != i) {
            return false;
        }
        this.viewModel = (HomeFavModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    public HomeFavFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private HomeFavFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings sized the array at 4: slot 0 is the root frame, 1 the refresh layout, 2 the
        // recycler view and 3 the view stub, which is wrapped in a proxy. The 1 passed up is the
        // number of observed fields.
        super(bindingComponent, root, 1, new ViewStubProxy((ViewStub) bindings[3]), (RecyclerView) bindings[2], (PageRefreshLayout) bindings[1]);
        this.dirtyFlags = -1;
        // Links the binding that the stub's layout gets on inflation to this binding.
        this.viewStubProxy.setContainingBinding(this);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        PageState pageState;
        long currentFlags;
        synchronized (this) {
            currentFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeFavModel homeFavModel = this.viewModel;
        // Any of bits 1, 2 or 4 means the model or its LiveData may differ; for example, after
        // setVariable the flags are 2, and 2 & 7 is non-zero, so the state is read again.
        long changedFlags = currentFlags & 7;
        if (changedFlags != 0) {
            LiveData<PageState> pageStateData = homeFavModel != null ? homeFavModel.getPageState() : null;
            // Re-registering on each change swaps the observer to a new model's LiveData; passing
            // null drops the old registration.
            updateLiveDataRegistration(0, pageStateData);
            if (pageStateData != null) {
                pageState = pageStateData.getValue();
            } else {
                pageState = null;
            }
        } else {
            pageState = null;
        }
        if (changedFlags != 0) {
            // With a null model or LiveData, the refresh layout still gets a null state here.
            PageStateApplier.applyState(this.refreshLayout, pageState);
        }
        ViewDataBinding viewDataBinding = this.viewStubProxy.getBinding();
        if (viewDataBinding != null) {
            // getBinding stays null until the stub is inflated, so this step is skipped before
            // then.
            executeBindingsOn(viewDataBinding);
        }
    }
}
