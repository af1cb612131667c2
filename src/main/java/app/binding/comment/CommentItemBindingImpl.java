/*
 * Binds a comment list bean to one count label, which shows a prefix string from resources
 * followed by the formatted total. Setting the variable or calling invalidateAll sets dirty bits
 * under a lock on this binding and then requests a rebind. Later, executeBindings takes and clears
 * those bits in one step and rewrites the label if any of them was set.
 */
package app.binding.comment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.click.TimeFormatter;

import love.freebook.common.bean.comment.CommentListBean;
import love.freebook.core.net.response.ApiListData;
import love.freebook.reader.R;

public class CommentItemBindingImpl extends CommentItemBinding {
    /**
     * Bit 1 marks a new comment bean and bit 2 a full invalidation. Zero means no pass is pending.
     */
    public long mDirtyFlags;
    public final LinearLayoutCompat mboundView0;
    public final TextView countView;

    public CommentItemBindingImpl(DataBindingComponent cVar, View view) {
        // mapBindings gathers the two bound views into an array, with the root at index 0 and the
        // count label at index 1.
        this(cVar, view, ViewDataBinding.mapBindings(cVar, view, 2, null, null));
    }

    private CommentItemBindingImpl(DataBindingComponent cVar, View view, Object[] mapBindings) {
        super(cVar, view, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayoutCompat) mapBindings[0];
        this.mboundView0.setTag(null);
        this.countView = (TextView) mapBindings[1];
        this.countView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6 is handled here. Returning false tells the caller that any other id
        // belongs elsewhere.
        if (6 != i) {
            return false;
        }
        this.mCommentBean = (CommentListBean) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags instead of ORing into them. executeBindings treats bit 2
            // the same as bit 1, so the label is still rebuilt.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ApiListData apiListData = this.mCommentBean;
        int i = 0;
        String str = null;
        // Mask 3 covers both bits. With no bean the total falls back to 0, so the label reads the
        // prefix followed by formatNumber(0).
        long j2 = j & 3;
        if (j2 != 0) {
            String formatCount = TimeFormatter.formatNumber(apiListData != null ? apiListData.getTotal() : i);
            str = this.countView.getResources().getString(R.string.comment_count_prefix) + formatCount;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.countView, str);
        }
    }
}
