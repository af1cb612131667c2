/*
 * Binds a layout made of a ShadowLayout root that wraps a RecyclerView. The layout has no binding
 * variables or expressions. The binding therefore only exposes the two views and keeps the
 * dirty-flag bookkeeping the base class expects.
 */
package app.book.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

public class ShadowRecyclerBinding extends BaseRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;


    // views
    public final ShadowLayout shadowLayout2;


    public long mDirtyFlags = -1L;

    static {
        // view map
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its id and placed in slot 1. Slot 0 is the tagged root
        // view.
        sViewsWithIds.put(love.freebook.book.R.id.recyclerView, 1);
    }


    public ShadowRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ShadowRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,  (RecyclerView) bindings[1]);

        // views
        this.shadowLayout2 = (ShadowLayout) bindings[0];
        this.shadowLayout2.setTag(null);

        root.setTag(love.freebook.book.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only makes hasPendingBindings report true until the next
            // executeBindings. That method writes no views and just clears the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
