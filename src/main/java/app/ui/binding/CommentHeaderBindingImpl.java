/*
 * Builds the header binding from five slots, slot 0 being the FrameLayout root and slots 1 to 4
 * coming from sViewsWithIds, then tags the root and invalidates. No values are bound, so a rebind
 * only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import love.freebook.reader.R;

public class CommentHeaderBindingImpl extends CommentHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout root;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 (id nameText) becomes countText, slot 2 (textNegative) nameText and slot 3
        // (textPositive) timeText in the constructor below.
        sViewsWithIds.put(R.id.nameText, 1);
        sViewsWithIds.put(R.id.textNegative, 2);
        sViewsWithIds.put(R.id.textPositive, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public CommentHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CommentHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        FrameLayout root1 = (FrameLayout) bindings[0];
        root1.setTag(null);
        this.root = root1;
        // The dataBinding tag ties the root view to this binding for later lookup.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind; afterwards hasPendingBindings reports false
        // until invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
