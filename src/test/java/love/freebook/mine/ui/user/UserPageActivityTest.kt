/*
 * Opens another user's page through ARouter and checks its letter list, the user card, the follow
 * toggle and the type tabs. openUserPage navigates with the id and builds UserPageActivity from
 * the started intent. It then waits until the adapter holds LetterBean rows. holder scrolls to a
 * position and waits for its view holder, because RecyclerView only creates holders for rows it
 * has laid out. Fan counts are read from the server through serverUser.
 */
package love.freebook.mine.ui.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MineUserInfoBinding
import app.databinding2.UserPageTabsBinding
import app.letter.model.LetterTypeState
import com.alibaba.android.arouter.launcher.ARouter
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.letter.LetterType
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.core.view.brv.BindingViewHolder
import love.freebook.mine.bean.MineUserBean
import love.freebook.mine.logOut
import love.freebook.mine.loginAs
import love.freebook.mine.serverUser
import app.ui.binding.CommentHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.awaitMain
import testing.nextStartedActivity

/** 个人主页：按路由打开别人的主页，列出其动态、按类型筛选；关注使对方粉丝数加一，取消关注先确认 */
@RunWith(RobolectricTestRunner::class)
class UserPageActivityTest {

    @After
    fun endSession() = logOut()

    private fun openUserPage(id: Long): Pair<UserPageActivity, BindingAdapter> {
        // The page owner's id travels as the long extra id.
        ARouter.getInstance().build("/mine/userpage").withLong("id", id).navigation()
        val page = Robolectric.buildActivity(UserPageActivity::class.java, nextStartedActivity()!!).setup().get()
        val adapter = awaitMain {
            (page.binding.recyclerView.adapter as? BindingAdapter)?.takeIf { a -> a.models.any { it is LetterBean } }
        }!!
        return page to adapter
    }

    private fun holder(page: UserPageActivity, position: Int): BindingViewHolder {
        page.binding.recyclerView.scrollToPosition(position)
        return awaitMain { page.binding.recyclerView.findViewHolderForAdapterPosition(position) as BindingViewHolder? }!!
    }

    /** The label beside a count on the user card. */
    private fun TextView.label() =
        (parent as ViewGroup).let { (it.getChildAt(it.indexOfChild(this) + 1) as TextView).text.toString() }

    @Test
    fun userPageListsLettersAndFollowRaisesFans() {
        loginAs("13800000004")
        val fansBefore = serverUser("13800000003").user_fans_count
        val (page, adapter) = openUserPage(3)
        // Every letter listed belongs to the page owner, user 3.
        assertTrue(adapter.models.filterIsInstance<LetterBean>().all { it.user?.id == 3L })
        // The first header is the owner's MineUserBean. Its user object is what the follow toggle
        // updates.
        val header = adapter.headers.first() as MineUserBean
        assertEquals(3L, header.user.id)
        assertEquals(header.user.name, awaitMain { page.binding.toolbar.titleView?.text?.toString() })

        val card = holder(page, 0).getBinding<MineUserInfoBinding>()
        // label() reads the TextView right after each count, which pins down which count view sits
        // beside which label.
        assertEquals(listOf("获赞", "关注", "被收藏"), listOf(card.tagText, card.idText, card.followText).map { it.label() })
        assertEquals(card.vipLayout, card.signatureText.parent)
        // The follow text sits inside vipLayout, and vipLayout is what takes the tap.
        assertEquals("关注", card.signatureText.text.toString())
        card.vipLayout.performClick()
        assertTrue(awaitMain { header.user.follow.takeIf { it } } == true)
        // The follow is checked on the server: the owner's fans rise by exactly one.
        assertEquals(fansBefore + 1, serverUser("13800000003").user_fans_count)

        // unfollowing asks first
        Thread.sleep(600)
        card.vipLayout.performClick()
        val ask = awaitMain { page.supportFragmentManager.fragments.firstOrNull { it is CommonAlertDialog } as CommonAlertDialog? }!!
        val buttons = ask.binding as CommentHeaderBinding
        // The unfollow dialog's question is in countText, and timeText confirms it.
        assertEquals("确定要取消关注吗？", buttons.countText.text.toString())
        buttons.timeText.performClick()
        assertFalse(awaitMain { header.user.follow.takeIf { !it } }!!)
        // Unfollowing brings the fan count back to its starting value.
        assertEquals(fansBefore, serverUser("13800000003").user_fans_count)
    }

    @Test
    fun noteTabListsOnlyNotes() {
        loginAs("13800000001")
        val (page, adapter) = openUserPage(3)
        // Before filtering, the list holds other types too, so the later all-notes check means
        // something.
        assertTrue(adapter.models.filterIsInstance<LetterBean>().any { it.type != LetterType.BOOK_NOTE })
        // The tabs are a header of type LetterTypeState, so its index in the headers gives the
        // holder's position.
        val tabs = holder(page, adapter.headers.indexOfFirst { it is LetterTypeState }).getBinding<UserPageTabsBinding>()
        // The booklist tab is hidden on this page.
        assertEquals(View.GONE, tabs.booklistTab.textView.visibility)
        tabs.noteTab.textView.performClick()
        val notes = awaitMain {
            adapter.models.filterIsInstance<LetterBean>().takeIf { l -> l.isNotEmpty() && l.all { it.type == LetterType.BOOK_NOTE } }
        }!!
        // After the note tab is tapped, the list holds only book notes, all by user 3.
        assertEquals(listOf(3L), notes.map { it.user?.id }.distinct())
    }
}
