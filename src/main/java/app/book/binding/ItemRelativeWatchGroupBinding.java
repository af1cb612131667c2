/*
 * Holds the change button, the grid and the root LinearLayout, each found once from a three-slot
 * array built by mapBindings. The binding accepts no variables and observes nothing, so a binding
 * pass only clears the flag that invalidateAll set.
 */
package app.book.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.book.R;

/**
 * Binding of the "who is reading" group on the book detail page (bk_item_relative_watch_group): a
 * grid of readers' books and a button for the next group. Its item factory fills both; nothing is
 * bound to an expression.
 */
public class ItemRelativeWatchGroupBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the button and slot 2 the grid; slot 0 is the root layout.
        sViewsWithIds.put(R.id.btnChange, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final TextView btnChange;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public ItemRelativeWatchGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemRelativeWatchGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered.
        super(bindingComponent, root, 0);
        this.btnChange = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused and the caller learns it was not set.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings false after the first pass.
            mDirtyFlags = 0;
        }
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
            // 0x1 is the only bit, marking the pending first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
