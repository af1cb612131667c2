/*
 * Binding that carries no data. It resolves the root ShadowLayout and an ImageView, then tags the
 * root with itself. Beyond that it only keeps a dirty flag, which executeBindings clears.
 */
package home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.DataBindingComponent;

import com.lihang.ShadowLayout;

public class ShadowImageBindingImpl extends ShadowImageBinding {

    public long dirtyFlags;
    public final ShadowLayout shadowLayout;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The image view sits at slot 1; slot 0 is the root ShadowLayout, found through its tag.
        viewIdMap.put(R.id.qrcode, 1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it just keeps hasPendingBindings true until the next pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts any id and value without storing anything, so every variable is reported as
        // handled.
        return true;
    }

    public ShadowImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ShadowImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are passed, since nothing is observed.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.dirtyFlags = -1;
        this.shadowLayout = (ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
