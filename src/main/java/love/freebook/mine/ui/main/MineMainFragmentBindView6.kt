/*
 * Click handler that opens "/mine/userpage" for the stored user, passing their uid as the long
 * extra "id", or asks for a login otherwise.
 */
package love.freebook.mine.ui.main

import android.view.View
import app.mine.main.MineMainFragment
import com.alibaba.android.arouter.launcher.ARouter
import love.freebook.common.router.provider.loginProvider

class MineMainFragmentBindView6(private val fragment: MineMainFragment):Function1<View,Unit> {
    override fun invoke(click: View) {
     loginProvider.value()?.apply {
         ARouter.getInstance().build("/mine/userpage").withLong("id", this.uid).navigation()
     }?:let {
         loginProvider.requireLogin(fragment.viewLifecycleOwner, MineMainFragmentBindView621)
     }
    }

}
