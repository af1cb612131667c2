/*
 * Click handler that opens the "/mine/modifyuser" route through ARouter, with no context and no
 * navigation callback.
 */
package love.freebook.mine.ui.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object MineMainFragmentBindView4:Function1<View,Unit>{
    override fun invoke(click: View) {
        ARouter.getInstance().build("/mine/modifyuser").navigation()
    }

}
