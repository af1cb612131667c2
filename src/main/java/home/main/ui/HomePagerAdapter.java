/*
 * Supplies the two home pages to a ViewPager2 hosted by the home main fragment. Position 0 creates
 * a new recommend fragment and position 1 a new fav fragment, and every call builds a fresh
 * instance.
 */
package home.main.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import love.freebook.home.ui.fav.HomeFavFragment;
import love.freebook.home.ui.main.HomeMainFragment;
import love.freebook.home.ui.recommend.HomeRecommendFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(HomeMainFragment homeMainFragment) {
        super(homeMainFragment);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new HomeRecommendFragment();
        }
        return new HomeFavFragment();
    }
}
