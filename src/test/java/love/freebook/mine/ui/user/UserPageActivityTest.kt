package love.freebook.mine.ui.user

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MineUserInfoBinding
import com.alibaba.android.arouter.launcher.ARouter
import love.freebook.common.bean.letter.LetterBean
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.core.view.brv.BindingViewHolder
import love.freebook.mine.bean.MineUserBean
import love.freebook.mine.loginAs
import love.freebook.mine.serverUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.awaitMain
import testing.nextStartedActivity

/** J28 个人主页：按路由打开别人的主页，列出其动态；点关注后对方粉丝数在服务端加一（J45） */
@RunWith(RobolectricTestRunner::class)
class UserPageActivityTest {

    @Test
    fun userPageListsLettersAndFollowRaisesFans() {
        loginAs("13800000004")
        val fansBefore = serverUser("13800000003").user_fans_count
        ARouter.getInstance().build("/mine/userpage").withLong("id", 3).navigation()
        val page = Robolectric.buildActivity(UserPageActivity::class.java, nextStartedActivity()!!).setup().get()
        val list: RecyclerView = page.binding.recyclerView
        val adapter = awaitMain { (list.adapter as? BindingAdapter)?.takeIf { a -> a.models.any { it is LetterBean } } }!!
        assertTrue(adapter.models.filterIsInstance<LetterBean>().all { it.user?.id == 3L })
        val header = adapter.models.first() as MineUserBean
        assertEquals(3L, header.user.id)

        val card = (list.findViewHolderForAdapterPosition(0) as BindingViewHolder).getBinding<MineUserInfoBinding>()
        card.vipLayout.performClick()
        assertTrue(awaitMain { header.user.follow.takeIf { it } } == true)
        assertEquals(fansBefore + 1, serverUser("13800000003").user_fans_count)
    }
}
