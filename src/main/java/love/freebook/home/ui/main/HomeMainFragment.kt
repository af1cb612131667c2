package love.freebook.home.ui.main

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import app.core.tab
import home.databinding.HomeMainBinding
import home.main.ui.HomePagerAdapter
import home.main.ui.TabSelectObserver
import love.freebook.common.share.main.MainViewModel
import love.freebook.core.base.BaseMvvmFragment
import love.freebook.home.R

/**
 * Registered with ARouter under this path so it can be created by route lookup rather than by
 * direct reference.
 */
@Route(path = "/home/main")
class HomeMainFragment : BaseMvvmFragment() {

    companion object {
        const val defaultIndex = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.home_main
    }

    override fun getVariableId(): Int {
        return 6
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        binding as HomeMainBinding
        binding.viewPager.run {
            adapter = HomePagerAdapter(this@HomeMainFragment)
        }
        binding.tabLayout.run {
            val viewPager = binding.viewPager
            // Tabs are bound in this order, so tab positions must match the pages HomePagerAdapter
            // supplies.
            tab(viewPager, arrayOf("推荐", "关注"), 16, 0xFF666666.toInt(), 18)
        }

        // Scoped to the activity, so the tab index is shared with other fragments of the same
        // activity.
        val viewModel: MainViewModel by activityViewModels()
        viewModel.indexLiveData.observe(viewLifecycleOwner, TabSelectObserver(binding))
    }
}
