/*
 * Supplies the host activity's default ViewModel factory, so view models created through it are
 * shared at activity scope; requireActivity throws when the fragment is detached.
 */
package love.freebook.mine.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MineMainFragmentBusViewModelFactory(private val fragment: Fragment):Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
       return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
