/*
 * Switches the home view pager to the selected tab without a scroll animation when the observed
 * value is 0 or 1. A null value or any other number leaves the pager where it is.
 */
package home.main.ui;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import home.databinding.HomeMainBinding;

public final class TabSelectObserver implements Observer<Integer> {
    public final HomeMainBinding binding;

    public TabSelectObserver(HomeMainBinding homeMainBinding) {
        this.binding = homeMainBinding;
    }

    @Override
    public final void onChanged(Integer obj) {
        HomeMainBinding homeMainBinding = this.binding;
        Integer num = (Integer) obj;
        if ((num != null && num.intValue() == 0) || (num != null && num.intValue() == 1)) {
            ViewPager2 viewPager2 = homeMainBinding.viewPager;
            viewPager2.setCurrentItem(num.intValue(), false);
        }
    }
}
