/*
 * Binds a comment footer row whose only work is painting fixed backgrounds. The constructor maps
 * five view slots, clears their lookup tags, tags the root with this binding and invalidates.
 * executeBindings then paints nameText and the root through ViewBindAdapter.setViewBackground when
 * bit 1 is set. There are no variables or observed fields, so nothing after construction but
 * invalidateAll sets that bit again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.reader.R;

public class CommentFooterBindingImpl extends CommentFooterBinding {

    /**
     * Maps view ids to slots of the array mapBindings fills; slots 0 and 1 are found through
     * layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayoutCompat root;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 1, the only bit
     * executeBindings reads.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.delete, 4);
    }

    public CommentFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CommentFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (id delete) becomes contentText and slot 2 (id report) becomes timeText; the
        // casts throw if the layout holds other view types in those slots.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[4], (View) bindings[3], (TextView) bindings[2]);
        this.nameText.setTag(null);
        LinearLayoutCompat root1 = (LinearLayoutCompat) bindings[0];
        root1.setTag(null);
        this.root = root1;
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view
        // later.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            // Both backgrounds use fixed arguments, so they are painted once per invalidateAll;
            // neither setVariable nor onFieldChange marks bit 1.
            ViewBindAdapter.setViewBackground(this.nameText, null, null, null, 0.0F, -1447447, null, -2565928, 18.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindAdapter.setViewBackground(this.root, null, null, null, 0.0F, ViewDataBinding.getColorFromResource(this.root, R.color.white), null, null, 0.0F, 8.0F, 8.0F, 0.0F, 0.0F);
        }

    }
}
