/*
 * Base fragment that inflates the subclass layout and binds it once the view lifecycle is resumed.
 * It also reports page start and end to the Umeng analytics agent on resume and pause, using the
 * fragment's simple class name as the page name.
 */
package love.freebook.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.umeng.analytics.MobclickAgent

/**
 * description: Fragment基类
 */
abstract class BaseFragment : Fragment() {

    init {
        // Gives every subclass a non-null arguments bundle that it can fill before the fragment is
        // attached.
        arguments = Bundle()
    }

    @get:LayoutRes
    abstract val layoutId2: Int

    abstract fun bindView(rootView: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutId2, container, false)
        // Scoped to the view lifecycle, so a pending bind is dropped if the view is destroyed
        // before it resumes.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            bindView(view)
        }
        return view
    }

    override fun onPause() {
        super.onPause()
        val klassName: String = javaClass.simpleName // 当前fragment对应类的简单name
        MobclickAgent.onPageEnd(klassName.intern())
    }

    override fun onResume() {
        super.onResume()
        val klassName: String = javaClass.simpleName // 当前fragment对应类的简单name
        MobclickAgent.onPageStart(klassName.intern())
    }
}
