/*
 * Abstract binding holder that exposes the layout's TabLayout and ViewPager2 as final fields. It
 * declares no view model field.
 */
package home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class HomeMainBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public HomeMainBinding(Object obj, View view, int i, TabLayout tabLayout, ViewPager2 viewPager) {
        super(obj, view, i);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
