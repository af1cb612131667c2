/*
 * Binding for a tab-and-pager layout that binds no data. setVariable accepts id 6 but discards the
 * model, onFieldChange reports nothing, and executeBindings only clears the dirty flags. Its real
 * work is in the constructor: it resolves the root LinearLayoutCompat, the TabLayout and the
 * ViewPager2 from the inflated view and tags the root with this binding.
 */
package home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;

import love.freebook.home.ui.main.HomeMainModel;

public class HomeMainBindingImpl extends HomeMainBinding {

    /**
     * Only invalidateAll sets this, to 2; hasPendingBindings is its sole reader.
     */
    public long dirtyFlags;
    public final LinearLayoutCompat linearLayout;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tabLayout, 1);
        viewIdMap.put(R.id.viewPager, 2);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // There are no observed fields; the constructor passes 0 as the local field count.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (6 != i) {
            return false;
        }
        HomeMainModel homeMainModel = (HomeMainModel) obj;
        return true;
    }

    public HomeMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array is sized 3: slot 0 is the root layout, 1 the tab layout and 2 the pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private HomeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        this.dirtyFlags = -1;
        this.linearLayout = (LinearLayoutCompat) bindings[0];
        this.linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all the work, so hasPendingBindings turns false after one
            // pass.
            this.dirtyFlags = 0;
        }
    }
}
