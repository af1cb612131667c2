package love.freebook.mine.ui.main

import android.view.View
import app.mine.main.MineMainFragment
import d.a.a.a.b.a

/**
 * Opens "/mine/settings", passing the click's context and the fragment's navigationCallback.
 */
class MineMainFragmentBindView14(private val fragment: MineMainFragment):Function1<View,Unit>{
    override fun invoke(click: View) {
        a.b().a("/mine/settings").navigation(click.context,fragment.navigationCallback)
    }

}
