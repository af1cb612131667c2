/*
 * Binds an input layout that has no variables, so its only work is styling the input field's
 * background. invalidateAll sets bit 0x1, and executeBindings clears the flags. When that bit was
 * set, executeBindings passes fixed values to ViewBindAdapter.setViewBackground.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.mine.R;

/**
 * 输入框
 */
public class EditTextBindingImpl extends EditTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only titleView is found by id, into slot 2. Slots 0 and 1 are the root LinearLayout and
        // the input field, whose tags are cleared below.
        sViewsWithIds.put(R.id.titleView, 2);
    }

    /**
     * The root layout, kept so its tag can be cleared in the constructor.
     */
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public EditTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed; this matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (AppCompatEditText) bindings[1]
        );
        this.inputView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout has no variables
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets bit 0x1. The background is therefore applied once after
        // construction and again only after another full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindAdapter.setViewBackground(this.inputView, null, null, null, 0f, -657931, null, null, 17f, 0f, 0f, 0f, 0f);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
