/*
 * Routed fragment at "/home/main" that fills a view pager with HomePagerAdapter, links the tab
 * layout to that pager with two titles, and then forwards the index from the activity-scoped
 * MainViewModel to TabSelectObserver. Index changes are observed only while the fragment's view
 * lifecycle is alive.
 */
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

@Route(path = "/home/main")
class HomeMainFragment : BaseMvvmFragment<HomeMainBinding, HomeMainModel>() {

    companion object {
        const val defaultIndex = 0
    }

    override val layoutId2: Int get() {
        return R.layout.home_fragment_main
    }

    override val viewModelId: Int get() {
        return 6
    }

    override fun onBindingReady(binding: HomeMainBinding) {
        binding as HomeMainBinding
        binding.viewPager.run {
            adapter = HomePagerAdapter(this@HomeMainFragment)
        }
        binding.tabLayout.run {
            val viewPager = binding.viewPager
            tab(viewPager, arrayOf("推荐", "关注"), 16, 0xFF666666.toInt(), 18)
        }

        // activityViewModels returns the MainViewModel owned by the host activity, so an index set
        // there by the activity or another fragment reaches this fragment.
        val viewModel: MainViewModel by activityViewModels()
        viewModel.indexLiveData.observe(viewLifecycleOwner, TabSelectObserver(binding))
    }
}
