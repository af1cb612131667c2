/*
 * Supplies the host activity's ViewModelStore, so view models kept there outlive the fragment;
 * requireActivity throws when the fragment is detached.
 */
package love.freebook.mine.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class MineMainFragmentBusViewModelStore(private val fragment: Fragment):Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
       return fragment.requireActivity().viewModelStore
    }

}
