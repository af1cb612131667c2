package love.freebook.mine.ui.main

import android.view.View
import app.mine.main.MineMainFragment
import d.a.a.a.b.a

class MineMainFragmentBindView8(private val fragment: MineMainFragment):Function1<View,Unit>{
    override fun invoke(click: View) {
        a.b().a("/mine/fans").navigation(click.context,fragment.navigationCallback)
    }
}
