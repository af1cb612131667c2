/*
 * Hosts the collect and like lists as two pages of a ViewPager2 and links the pager to a tab
 * layout titled 收藏 and 喜欢.
 */
package love.freebook.mine.ui.favorite

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.tab
import app.databinding2.TabPagerBinding
import app.mine.collect.MyCollectFragment
import app.mine.collect.MyLikeFragment
import com.alibaba.android.arouter.facade.annotation.Route
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.reader.R

/**
 * 我的收藏、我的喜欢
 */
@Route(path = "/mine/favorite", name = "我的收藏喜欢", extras = 1)
class MyFavoriteActivity :
    BaseMvvmActivity<TabPagerBinding, MyFavoriteViewModel>() {

    // layout resource id
    override val layoutId3 = R.layout.mine_activity_favorite

    override val viewModelId = 6

    override fun bindView(view: View) {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Position 0 is the collection page, and any other position (only 1, since there are
            // two items) is the like page.
            override fun createFragment(position: Int): Fragment = if (position == 0) {
                MyCollectFragment()
            } else {
                MyLikeFragment()
            }

            override fun getItemCount() = 2
        }
        // The titles must stay in the same order as the positions in createFragment. The numeric
        // arguments pass unchanged to the tab helper.
        binding.tabLayout.tab(
            binding.viewPager,
            arrayOf("收藏", "喜欢"),
            17,
            -10066330,
            19
        )
    }

    /**
     * Only defers to the base class and does no extra cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
