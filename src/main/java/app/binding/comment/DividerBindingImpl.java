/*
 * Binding for a layout whose only view is its root divider. It holds no data, so its dirty flags
 * only record whether a pass is pending, and executeBindings just clears them.
 */
package app.binding.comment;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import love.freebook.reader.R;

public class DividerBindingImpl extends DividerBinding {
    public long mDirtyFlags;
    public final View mboundView0;

    public DividerBindingImpl(DataBindingComponent cVar, View view) {
        this(cVar, view, ViewDataBinding.mapBindings(cVar, view, 1, null, null));
    }

    private DividerBindingImpl(DataBindingComponent cVar, View view, Object[] objArr) {
        super(cVar, view, 0);
        this.mDirtyFlags = -1L;
        View view2 = (View) objArr[0];
        this.mboundView0 = view2;
        view2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // The pass requested here finds nothing to update beyond resetting the flags.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only id 6 is handled. A null value throws at the unboxing and a non-Integer value throws
        // at the cast; in neither case is anything stored.
        if (6 != i) {
            return false;
        }
        // The variable is accepted but not bound to any view
        ((Integer) obj).intValue();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
