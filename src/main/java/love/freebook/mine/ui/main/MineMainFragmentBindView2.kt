/*
 * Click handler that asks loginProvider for a login tied to the fragment's view lifecycle; after
 * login, the MineMainFragmentBindView21 callback does nothing.
 */
package love.freebook.mine.ui.main

import android.view.View
import app.mine.main.MineMainFragment
import love.freebook.common.router.provider.loginProvider

class MineMainFragmentBindView2(private val fragment: MineMainFragment):Function1<View,Unit>{
    override fun invoke(click: View) {
        loginProvider.requireLogin(fragment.viewLifecycleOwner, MineMainFragmentBindView21)
    }

}
