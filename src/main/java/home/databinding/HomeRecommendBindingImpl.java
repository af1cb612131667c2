/*
 * Keeps a PageRefreshLayout's page state in step with a HomeRecommendModel. Setting the model, or
 * a change in its page-state LiveData, sets dirty bits and asks for a rebind. executeBindings then
 * clears the bits, re-observes the model's LiveData in field slot 0 and passes its current value
 * to PageStateApplier. The flow matches HomeFavFragmentBindingImpl, except that there is no view
 * stub.
 */
package home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import app.image.PageStateApplier;
import app.state.PageState;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.home.ui.recommend.HomeRecommendModel;

public class HomeRecommendBindingImpl extends HomeRecommendBinding {

    /**
     * Bits: 1 means the LiveData changed, 2 means a model was set and 4 means a full rebind; the
     * starting value of -1 makes the first pass do everything.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the recycler view needs an id; the refresh layout is the root at slot 0 and is
        // found through its tag.
        viewIdMap.put(R.id.recyclerView, 1);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Field 0 is the page-state LiveData; no other field id is watched.
        if (i != 0) {
            return false;
        }
        MutableLiveData pageState = (MutableLiveData) obj;
        // An i2 of 0 means the LiveData's value itself changed.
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
        // Only variable id 6 is handled; notifyPropertyChanged(6) tells listeners on this binding
        // about the new model.
        if (6 != i) {
            return false;
        }
        this.viewModel = (HomeRecommendModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        PageState pageState;
        long currentFlags;
        synchronized (this) {
            currentFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeRecommendModel homeRecommendModel = this.viewModel;
        // Example: a LiveData change sets the flags to 1, and 1 & 7 is non-zero, so the value is
        // read again and applied.
        long changedFlags = currentFlags & 7;
        if (changedFlags != 0) {
            LiveData<PageState> pageStateData = homeRecommendModel != null ? homeRecommendModel.getPageState() : null;
            // This runs before the value is read, so later changes of that LiveData reach
            // onFieldChange; a null model removes the registration.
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
            PageStateApplier.applyState(this.refreshLayout, pageState);
        }
    }

    public HomeRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private HomeRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the 2 slots, the root refresh layout is slot 0 and the recycler view is slot 1; one
        // field is observed.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (PageRefreshLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
