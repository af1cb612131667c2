/*
 * Drives a list footer from a LoadMoreState: one view is for loading, one for more to load and one
 * for nothing more. setVariable with id 6 stores the state and registers it as observed field 0.
 * onFieldChange turns the state's property notifications into dirty bits. executeBindings takes
 * and clears those bits under the lock and recomputes each view's hidden flag from the state.
 * invalidateAll sets a separate bit, 0x10, so the first pass after construction also runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.state.LoadMoreState;

import androidx.databinding.DataBindingComponent;

import androidx.appcompat.R;

import love.freebook.core.binding.adapter.ViewBindAdapter;

public class PageProgressBinding extends ProgressBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The progress bar has no bound expression and is reached only through this id table,
        // which puts it in slot 4 of the mapped views.
        sViewsWithIds.put(R.id.progress_circular, 4);
    }

    // views
    public final FrameLayout mboundView0;
    public final LinearLayoutCompat mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    // status bit map
    public long mDirtyFlags = -1L;

    public PageProgressBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 to 3 are the tag-bound container and text views, and 4 is the
        // progress bar found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PageProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, used for the observed LoadMoreState.
        super(bindingComponent, root, 1, (ProgressBar) bindings[4]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            LoadMoreState state = (LoadMoreState) variable;
            // Registering in slot 0 drops the listener on any previous state, so later property
            // changes of this object reach onFieldChange with localFieldId 0.
            updateRegistration(0, state);
            this.loadMoreState = state;
            synchronized (this) {
                // Bit 0x1 marks the whole state object as changed. A null state is allowed and
                // passes all three views as hidden on the next pass.
                mDirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoadMoreState loadMoreState = this.loadMoreState;
        boolean loadingHidden;
        boolean loadMoreHidden;
        boolean noMoreHidden;

        // each footer view shows only while load more is enabled and in its own state
        if ((dirtyFlags & 0x1fL) != 0L) {
            // The mask 0x1f covers the state bit, the three property bits and the invalidate bit,
            // so any change recomputes all three flags. Example: enable true, loading false and
            // noMore true give loadingHidden true, loadMoreHidden true and noMoreHidden false, so
            // only mboundView3 is passed as not hidden.
            loadingHidden = !(loadMoreState != null && loadMoreState.enable && loadMoreState.loading);
            loadMoreHidden = !(loadMoreState != null && loadMoreState.enable
                    && !loadMoreState.loading && !loadMoreState.noMore);
            noMoreHidden = !(loadMoreState != null && loadMoreState.enable
                    && !loadMoreState.loading && loadMoreState.noMore);
        } else {
            noMoreHidden = false;
            loadingHidden = false;
            loadMoreHidden = false;
        }
        if ((dirtyFlags & 0x1fL) != 0L) {
            ViewBindAdapter.setVisibilityState(this.mboundView1, false, loadingHidden);
        }
        if ((dirtyFlags & 0x1fL) != 0L) {
            ViewBindAdapter.setVisibilityState(this.mboundView2, false, loadMoreHidden);
        }
        if ((dirtyFlags & 0x1fL) != 0L) {
            ViewBindAdapter.setVisibilityState(this.mboundView3, false, noMoreHidden);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    // marks the dirty bit of the changed load-more property; field id 0 stands for all of them
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the LoadMoreState, is ever registered, so any other local field is
        // left unhandled.
        if (localFieldId != 0) {
            return false;
        }
        LoadMoreState data = (LoadMoreState) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
        } else {
            // Notifications for property ids other than 0, 24, 25 and 26 return false and leave
            // the flags untouched.
            if (fieldId != 26) {
                return false;
            }
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
        }
        return true;
    }
}
