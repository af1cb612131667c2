/*
 * Binds the add-topic layout to an AddTopicViewModel. The dirty mask uses bit 1 when the observed
 * status LiveData emits, bit 2 for a newly set view model and bit 4 for invalidateAll. Each bit is
 * set under the object lock before a rebind is requested. executeBindings takes and clears the
 * mask, re-reads the status when any bit is set and passes it to the refresh layout, while a click
 * on the image view finishes the hosting activity.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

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
import love.freebook.creator.ui.topic.AddTopicViewModel;
import app.core.CommonUtilsKt;
import love.freebook.creator.R;

public class AddTopicBindingImpl extends AddTopicBinding implements PositionClickListener.ClickCallback {

    /**
     * Two ids without binding expressions land in slots 4 and 5 of the six-slot view array; slots
     * 0 to 3 hold the tagged views cast in the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public final View separatorView;
    public final View.OnClickListener clickCallback;
    /**
     * The constructor's invalidateAll overwrites this start value with 4.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.searchView, 4);
        viewIds.put(R.id.recyclerView, 5);
    }

    public AddTopicBindingImpl(DataBindingComponent dataBindingComponent, View view) {

        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, viewIds));
    }

    public AddTopicBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {

        // One observer slot is reserved, for the status LiveData.
        super(dataBindingComponent, view, 1, (ImageView) objArr[2], (RecyclerView) objArr[5], (PageRefreshLayout) objArr[3], (CommonSearchView) objArr[4]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.separatorView = (View) objArr[1];
        this.separatorView.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelStatusLiveData((MutableLiveData) obj, i2);
    }

    private boolean onChangeViewModelStatusLiveData(MutableLiveData<PageState> mutableLiveData, int i) {
        // Change ids other than 0 are ignored and return false.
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
        // Accepts only variable id 6; other ids return false and change nothing.
        if (6 != i) {
            return false;
        }
        this.viewModel = (AddTopicViewModel) obj;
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
        AddTopicViewModel addTopicViewModel = this.viewModel;
        PageState pageState = null;
        // 7 is 1|2|4, so any dirty bit re-reads the status. After setVariable alone, j = 2 and j2
        // = 2.
        long j2 = 7 & j;
        if (j2 != 0) {
            LiveData<PageState> liveData = addTopicViewModel != null ? addTopicViewModel.getStatusLiveData() : null;
            // Re-points observer slot 0 at the current LiveData, or clears it when the view model
            // is null.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                pageState = liveData.getValue();
            }
        }
        // Bit 4 comes only from invalidateAll, so these setup calls are skipped on plain status
        // changes.
        if ((j & 4) != 0) {
            this.imageView.setOnClickListener(this.clickCallback);
            ViewBindAdapter.setViewBackground(this.separatorView, null, null, null, 0.0f, Integer.valueOf(ViewDataBinding.getColorFromResource(this.separatorView, R.color.line_color)), null, null, 0.0f, Float.valueOf(15.0f), Float.valueOf(15.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
        }
        if (j2 != 0) {
            // A missing view model, LiveData or value passes null here.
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
            // Overwrites the mask with 4, which mask 7 also includes.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }
}
