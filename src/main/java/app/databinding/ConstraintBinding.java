/*
 * Binds a layout whose root is a ConstraintLayout and that has no bound expressions. The
 * constructor maps the single root view, registers this binding on the root's data-binding tag and
 * marks everything dirty. After that, executeBindings only clears the dirty flags. Variable ids 22
 * and 6 are accepted with a String cast but stored nowhere, and no observable fields are
 * registered, so a rebind never updates a view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import love.freebook.reader.R;

public class ConstraintBinding extends PageBindingBase {
    // views
    public final ConstraintLayout mboundView0;
    // status bit map
    public long mDirtyFlags = -1L;

    public ConstraintBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot with no include or id table, so bindings[0] holds the
        // root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs last, so the views and the root tag are already in place when a rebind is
        // requested. It also replaces the initial -1 flags with the single bit 0x4, so
        // hasPendingBindings stays true until executeBindings first runs.
        invalidateAll();
    }

    // the variables are only type-checked; this layout binds none of them
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            String value = (String) variable;
        } else if (6 == variableId) {
            String value = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
