/*
 * Binds a dialog that stacks three included icon-and-title rows with a close view. The row
 * bindings come from the superclass as firstItemBinding, secondItemBinding and thirdItemBinding,
 * and are linked here as contained bindings. A full refresh sets bit 8, and executeBindings then
 * pushes a fixed icon, title and subtitle into each row before running each row's own bindings at
 * once. Invalidation, pending checks and the lifecycle owner all cascade to the three rows, and
 * change events for the first, second or third row set bit 1, 2 or 4 here.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.appcompat.content.res.AppCompatResources;
import love.freebook.reader.R;

public class ShareDialogBinding extends TripleItemBinding {
    /**
     * Five slots: the root, the three included rows and the close view.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    public final LinearLayout layoutRoot;

    static {
        // The same item layout is included three times, at binding indexes 1 to 3
        INCLUDES.setIncludes(0, new String[]{"ct_item_dialog_create", "ct_item_dialog_create", "ct_item_dialog_create"}, new int[]{1, 2, 3}, new int[]{R.layout.ct_item_dialog_create, R.layout.ct_item_dialog_create, R.layout.ct_item_dialog_create});
        VIEW_IDS = new SparseIntArray();
        // The close view has no binding expression and fills slot 4.
        VIEW_IDS.put(R.id.close, 4);
    }

    public ShareDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ShareDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included row; onFieldChange indexes them 0 to 2.
        super(bindingComponent, root, 3, (ImageView) bindings[4], (IconTitleBaseBinding) bindings[1], (IconTitleBaseBinding) bindings[2], (IconTitleBaseBinding) bindings[3]);
        this.mDirtyFlags = -1L;
        ViewDataBinding viewDataBinding = this.firstItemBinding;
        // Marks this binding as the row's containing binding, so the row schedules its rebinds
        // through this one.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.secondItemBinding;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ViewDataBinding viewDataBinding3 = this.thirdItemBinding;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 8 is set only by invalidateAll, so the row contents are written on the first bind
        // and on full refreshes; bits 1, 2 and 4 skip this block.
        if ((dirtyFlags & 8) != 0) {
            // Each setter stores its value, marks the row's own dirty bit and requests a rebind,
            // which executeBindingsOn below carries out in this same pass. The drawables are
            // loaded with the root view's context.
            this.firstItemBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ct_create_other));
            this.firstItemBinding.setTitle("其他");
            this.firstItemBinding.setSubtitle("分享动态/随想心情");
            this.secondItemBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ct_create_review));
            this.secondItemBinding.setTitle("书评");
            this.secondItemBinding.setSubtitle("我要推荐/扫雷一本书");
            this.thirdItemBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ct_create_note));
            this.thirdItemBinding.setTitle("读书笔记");
            this.thirdItemBinding.setSubtitle("记录读书摘要/心得体会");
        }
        // Runs whatever bits are set here, so a row's pending changes are applied even when this
        // binding has none of its own.
        executeBindingsOn(this.firstItemBinding);
        executeBindingsOn(this.secondItemBinding);
        executeBindingsOn(this.thirdItemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending here, because this binding runs the rows'
        // bindings.
        if (this.firstItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.secondItemBinding.hasPendingBindings()) {
            return true;
        }
        return this.thirdItemBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The rows are invalidated as well, so each of their views is rebound on the next
            // pass.
            this.mDirtyFlags = 8L;
        }
        this.firstItemBinding.invalidateAll();
        this.secondItemBinding.invalidateAll();
        this.thirdItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, 1 or 2 maps to the first, second or third row and sets bit 1, 2 or 4;
        // only fieldId 0 counts.
        switch (localFieldId) {
            case 0:
                return onChangeFirstItemBinding((IconTitleBaseBinding) object, fieldId);
            case 1:
                return onChangeSecondItemBinding((IconTitleBaseBinding) object, fieldId);
            case 2:
                return onChangeThirdItemBinding((IconTitleBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFirstItemBinding(IconTitleBaseBinding firstItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSecondItemBinding(IconTitleBaseBinding secondItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeThirdItemBinding(IconTitleBaseBinding thirdItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to each row, so all three follow the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItemBinding.setLifecycleOwner(lifecycleOwner);
        this.secondItemBinding.setLifecycleOwner(lifecycleOwner);
        this.thirdItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and nothing is stored.
        return true;
    }
}
