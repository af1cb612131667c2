/*
 * Abstract base for a screen with a tab layout, a ViewPager2 pager and a toolbar. The subclass
 * passes the three views it finds in its layout, and they stay fixed after construction. This
 * class declares no variables of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import love.freebook.core.view.NotchToolbar;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final NotchToolbar toolbar;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
                              , TabLayout tabLayout
                              , ViewPager2 viewPager
                              , NotchToolbar toolbar
    ) {
        // The local field count from the subclass is passed through unchanged. The subclass shown
        // passes 0, since it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
    }

}
