/*
 * Abstract parent of the tab pager binding; it passes the binding component, root view and
 * observed field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBindingBase extends ViewDataBinding {

    public TabPagerBindingBase(Object bindingComponent, View root, int localFieldCount
            , TabLayout tabLayout
            , ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
    }

}
