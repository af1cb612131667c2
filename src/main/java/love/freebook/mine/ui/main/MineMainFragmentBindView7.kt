/*
 * Click handler that opens the "/mine/follow" route through ARouter, using the clicked view's
 * context and the fragment's navigationCallback.
 */
package love.freebook.mine.ui.main

import android.view.View
import app.mine.main.MineMainFragment
import com.alibaba.android.arouter.launcher.ARouter

class MineMainFragmentBindView7(private val fragment: MineMainFragment):Function1<View,Unit>{
    override fun invoke(click: View) {
        ARouter.getInstance().build("/mine/follow").navigation(click.context,fragment.navigationCallback)
    }
}
