/*
 * Binds the reply list screen: the back icon gets a close click listener, the title and the view
 * at index 1 get white backgrounds, and the refresh layout follows the view model's page state
 * LiveData. setVariable, onFieldChange and invalidateAll set dirty bits under a lock.
 * executeBindings clears all bits at once, does the static view setup only on a full invalidation,
 * and applies the page state again whenever any bit is set.
 */
package app.binding.comment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import app.image.PageStateApplier;
import app.state.PageState;
import app.ui.close.CloseClickListener;

import love.freebook.comment.ui.replay.CommentReplyListViewModel;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.reader.R;

public class CommentReplyListBindingImpl extends CommentReplyListBinding  implements CloseClickListener.Host {
    /**
     * Views at indices 5 to 8 carry no binding tag and are found by id. Indices 0 to 4 are tagged
     * views, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 1 means the page state value changed, bit 2 that the view model was set, and bit 4 a
     * full invalidation. Only bit 4 triggers the static view setup.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final View mboundView1;
    /**
     * Built once in the constructor with this binding as host and id 1. It is attached to the back
     * icon during a full invalidation.
     */
    public final View.OnClickListener mCallback1;

    static {
        sViewIds.put(R.id.commentDivider, 5);
        sViewIds.put(R.id.recyclerView, 6);
        sViewIds.put(R.id.lineView, 7);
        sViewIds.put(R.id.entryCount, 8);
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
        this.mViewModel = (CommentReplyListViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    public CommentReplyListBindingImpl(DataBindingComponent cVar, View view) {
        // Nine slots: the root, the view at index 1, the back icon, the title and the refresh
        // layout, then the four views mapped by id.
        this(cVar, view, ViewDataBinding.mapBindings(cVar, view, 9, null, sViewIds));
    }

    private CommentReplyListBindingImpl(DataBindingComponent cVar, View view, Object[] objArr) {
        // Array order differs from parameter order. For example, the refresh layout is index 4 but
        // is the last argument, and the count label comes from index 8.
        super(cVar, view, 1, (ImageView) objArr[2], (TextView) objArr[3], (View) objArr[5], (TextView) objArr[8], (View) objArr[7], (RecyclerView) objArr[6], (PageRefreshLayout) objArr[4]);
        this.mDirtyFlags = -1L;
        this.backIcon.setTag(null);
        this.titleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        View view2 = (View) objArr[1];
        this.mboundView1 = view2;
        view2.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Must exist before the first executeBindings, which attaches it to the back icon.
        this.mCallback1 = new CloseClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        PageState pageState;
        LiveData<PageState> liveData;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CommentReplyListViewModel commentReplyListViewModel = this.mViewModel;
        // Mask 7 matches any change, so the state is read and applied again. With no view model
        // the slot registration is cleared and null is applied.
        long j2 = j & 7;
        if (j2 != 0) {
            pageState = null;
            if (commentReplyListViewModel != null) {
                liveData = commentReplyListViewModel.getPageState();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                pageState = liveData.getValue();
            }
        } else {
            pageState = null;
        }
        // Only invalidateAll sets bit 4. The listener and backgrounds are therefore applied on the
        // first bind and after later full invalidations, not on every state change.
        if ((j & 4) != 0) {
            this.backIcon.setOnClickListener(this.mCallback1);
            TextView textView = this.titleView;
            // Both backgrounds use the white color resource. The title passes 17 in one numeric
            // slot, and the view at index 1 passes 15 in two later slots.
            ViewBindAdapter.setViewBackground(textView, null, null, null, 0.0f, ViewDataBinding.getColorFromResource(textView, R.color.white), null, null, 17.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            View view = this.mboundView1;
            ViewBindAdapter.setViewBackground(view, null, null, null, 0.0f, ViewDataBinding.getColorFromResource(view, R.color.white), null, null, 0.0f, 15.0f, 15.0f, 0.0f, 0.0f);
        }
        if (j2 != 0) {
            PageStateApplier.applyState(this.refreshLayout, pageState);
        }
    }
}
