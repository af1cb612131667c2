/*
 * Keeps a comment list refresh layout in step with the page state LiveData of the bound view
 * model. Three events each set their own dirty bit: setting the view model, a value change on the
 * observed LiveData, and a full invalidation. executeBindings then re-registers observer slot 0 on
 * the current view model's LiveData and applies that LiveData's value to the refresh layout.
 */
package app.binding.comment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.DataBindingComponent;

import app.image.PageStateApplier;
import app.state.PageState;

import love.freebook.comment.ui.list.CommentListViewModel;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.core.view.nested.InnerNestedRecyclerView;
import love.freebook.reader.R;

public class CommentListBindingImpl extends CommentListBinding {
    /**
     * Maps the recycler view's id to array index 1, so mapBindings finds it by id rather than by
     * binding tag. The root refresh layout sits at index 0.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 1 means the page state value changed, bit 2 that the view model was replaced, and bit 4
     * a full invalidation.
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.recyclerView, 1);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Only observer slot 0, the page state LiveData, is registered. Field id 0 means its value
        // changed.
        if (i != 0) {
            return false;
        }
        MutableLiveData<PageState> mutableLiveData = (MutableLiveData<PageState>) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (6 != i) {
            return false;
        }
        this.mViewModel = (CommentListViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    public CommentListBindingImpl(DataBindingComponent cVar, View view) {
        this(cVar, view, ViewDataBinding.mapBindings(cVar, view, 2, null, sViewIds));
    }

    private CommentListBindingImpl(DataBindingComponent cVar, View view, Object[] objArr) {
        // The 1 reserves one observer slot, used for the page state LiveData.
        super(cVar, view, 1, (InnerNestedRecyclerView) objArr[1], (PageRefreshLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        this.refreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        LiveData<PageState> liveData;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CommentListViewModel commentListViewModel = this.mViewModel;
        PageState pageState = null;
        // Any of the three bits causes the state to be read again. Without a view model the
        // registration is dropped and null is applied.
        long j2 = 7 & j;
        if (j2 != 0) {
            if (commentListViewModel != null) {
                liveData = commentListViewModel.getPageState();
            } else {
                liveData = null;
            }
            // Registering on every pass moves the observer from an old view model's LiveData to
            // the new one, so an old LiveData no longer marks this binding dirty.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                pageState = liveData.getValue();
            }
        }
        if (j2 != 0) {
            PageStateApplier.applyState(this.refreshLayout, pageState);
        }
    }
}
