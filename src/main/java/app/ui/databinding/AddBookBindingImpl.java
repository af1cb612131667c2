/*
 * Binds the add-book layout to an AddBookViewModel through a dirty bit mask: bit 1 when the
 * observed page-state LiveData emits, bit 2 when a view model is set, and bit 4 on a full
 * invalidation. Each change sets its bit under the object lock and requests a rebind.
 * executeBindings takes and clears the mask, re-reads the page state and applies it to the refresh
 * layout. A click on the image view finishes the hosting activity.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.image.PageStateApplier;
import app.state.PageState;
import creator.ui.listener.PositionClickListener;
import love.freebook.common.view.CommonSearchView;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.creator.ui.book.AddBookViewModel;
import app.core.CommonUtilsKt;
import love.freebook.creator.R;

public class AddBookBindingImpl extends AddBookBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps three ids to slots 4 to 6 of the seven-slot array that mapBindings returns; slots 0 to
     * 3 are the views the constructor casts and untags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public final View separatorView;
    public final View.OnClickListener clickCallback;
    /**
     * The constructor's invalidateAll replaces this start value with 4.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.qrcode, 4);
        viewIds.put(R.id.searchView, 5);
        viewIds.put(R.id.recyclerView, 6);
    }

    public AddBookBindingImpl(DataBindingComponent dataBindingComponent, View view) {

        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, viewIds));
    }

    public AddBookBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {

        // The 1 reserves one observer slot, which executeBindings uses for the page-state
        // LiveData.
        super(dataBindingComponent, view, 1, (ImageView) objArr[2], (TextView) objArr[4], (RecyclerView) objArr[6], (PageRefreshLayout) objArr[3], (CommonSearchView) objArr[5]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.separatorView = (View) objArr[1];
        this.separatorView.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new PositionClickListener(this, 1);
        // Sets bit 4, so the first pass does the one-time setup and also reads the state.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelUiState((MutableLiveData) obj, i2);
    }

    private boolean onChangeViewModelUiState(MutableLiveData<PageState> mutableLiveData, int i) {
        // Only change id 0 marks bit 1; other ids return false and leave the mask alone.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts only variable id 6; any other id returns false and changes nothing.
        if (6 != i) {
            return false;
        }
        this.viewModel = (AddBookViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int i, View view) {
        CommonUtilsKt.findActivity(getRoot().getContext());
        if (CommonUtilsKt.findActivity(getRoot().getContext()) != null) {
            CommonUtilsKt.findActivity(getRoot().getContext()).finish();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddBookViewModel addBookViewModel = this.viewModel;
        PageState pageState = null;
        // Mask 7 covers all three bits. For example, j = 1 after an emission and j = 4 after
        // invalidateAll both re-read the state.
        long j2 = 7 & j;
        if (j2 != 0) {
            LiveData<PageState> liveData = addBookViewModel != null ? addBookViewModel.getUiState() : null;
            // Moves the slot 0 observer to the current LiveData, or drops it when there is none,
            // so later emissions reach onFieldChange.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                pageState = liveData.getValue();
            }
        }
        // Only invalidateAll sets bit 4, so the click listener and the separator background are
        // not reapplied on state changes.
        if ((j & 4) != 0) {
            this.imageView.setOnClickListener(this.clickCallback);
            ViewBindAdapter.setViewBackground(this.separatorView, null, null, null, 0.0f, Integer.valueOf(ViewDataBinding.getColorFromResource(this.separatorView, R.color.line_color)), null, null, 0.0f, Float.valueOf(15.0f), Float.valueOf(15.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
        }
        if (j2 != 0) {
            // pageState is null when the view model, its LiveData or its value is missing.
            PageStateApplier.applyState(this.refreshLayout, pageState);
        }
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
            // Replaces the mask rather than adding to it; 4 also falls inside mask 7.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }
}
