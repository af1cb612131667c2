/*
 * Binds the about screen's root layout. mapBindings finds its views and places them in a
 * seven-slot array, which is handed to ToolbarBaseBinding. Only the toolbar carries a binding
 * expression. executeBindings sets the toolbar's back icon and title when dirty bit 2 is set, and
 * only invalidateAll sets that bit. So the toolbar is set up on the constructor's first pass and
 * again after any later invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.setting.AboutViewModel;
import love.freebook.reader.R;

public class AboutBinding extends ToolbarBaseBinding {
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array,
     * here 2 to 6. Slots 0 and 1, the root and the toolbar, are found by their layout tags
     * instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * bind runs.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.about_logo, 2);
        sViewsWithIds.put(R.id.about_version, 3);
        sViewsWithIds.put(R.id.about_weixin, 4);
        sViewsWithIds.put(R.id.about_qq, 5);
        sViewsWithIds.put(R.id.about_website, 6);
    }

    public AboutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (6 != i) {
            return false;
        }
        AboutViewModel aboutViewModel = (AboutViewModel) obj;
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        int i = 0;
        synchronized (this) {
            // Reading and clearing the flags under the lock keeps any change flagged during this
            // pass for the next pass instead of losing it.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean z2 = (j & 2) != 0;
        if (z2) {
            i = R.drawable.common_toolbar_back;
        }
        if ((j & 2) != 0) {
            this.toolbar.setNavigationBack(i);
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.mine_about_title));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private AboutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (NotchToolbar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        // Lets this binding be looked up later from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
