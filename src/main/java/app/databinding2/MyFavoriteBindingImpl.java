/*
 * Binds a tabbed pager screen whose only bound values are the toolbar's back icon and a title from
 * a string resource. Nothing is observed, and the view model passed under id 6 is not stored. The
 * only dirty bit is therefore 0x2 from invalidateAll, and executeBindings sets the toolbar only
 * when that bit is present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.R;
import love.freebook.mine.ui.favorite.MyFavoriteViewModel;

/**
 * 我的收藏
 */
public class MyFavoriteBindingImpl extends TabPagerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The tab layout and the pager are found by id into slots 2 and 3. Slot 0 is the root and
        // slot 1 the toolbar; both have their tags cleared below.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public final LinearLayoutCompat mboundView0;

    public long mDirtyFlags = -1;

    public MyFavoriteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MyFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The tab layout, pager and toolbar go to
        // the base class in that order.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[2]
                , (ViewPager2) bindings[3]
                , (NotchToolbar) bindings[1]
        );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 still returns true, so callers see the variable as set.
        if (6 == variableId) {
            // the view model is accepted but not used by any binding
            MyFavoriteViewModel vm = (MyFavoriteViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxVectorIconDrawableBackicon24dp = 0;

        // No other path sets bit 0x2, so the toolbar is written once per invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            androidxVectorIconDrawableBackicon24dp = R.drawable.common_toolbar_back;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbar.setNavigationBack(androidxVectorIconDrawableBackicon24dp);
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.mine_favorite_title));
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
            // The 0x2 bit set here is the only bit executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
