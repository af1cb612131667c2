package love.freebook.mine.ui.main

import android.view.View
import app.mine.main.MineMainFragment
import d.a.a.a.b.a

class MineMainFragmentBindView7(private val fragment: MineMainFragment):Function1<View,Unit>{
    override fun invoke(click: View) {
        a.b().a("/mine/follow").navigation(click.context,fragment.navigationCallback)
    }
}
