package love.freebook.mine.ui.main

import android.view.View
import app.mine.main.MineMainFragment
import d.a.a.a.b.a

/**
 * Opens "/mine/belike", passing the click's context and the fragment's navigationCallback.
 */
class MineMainFragmentBindView13(private val fragment: MineMainFragment):Function1<View,Unit>{
    override fun invoke(click: View) {
        a.b().a("/mine/belike").navigation(click.context,fragment.navigationCallback)
    }
}
