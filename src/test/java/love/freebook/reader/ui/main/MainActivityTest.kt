/*
 * Runs MainActivity under Robolectric through launchHome, which calls startSession, builds the
 * activity to its resumed state and waits until a HomeMainFragment is attached. One test posts an
 * unread-message event and then a logout event on LiveEventBus, and checks the badge flag, the
 * view model and the selected page after each one. The other test checks the home fragment's two
 * tabs, then sets index 1 through the view model and expects the pager and the follow fragment to
 * follow.
 */
package love.freebook.reader.ui.main

import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import home.databinding.HomeMainBinding
import love.freebook.common.bean.user.UserMessageBean
import love.freebook.common.bus.event.EventLogout
import love.freebook.common.bus.event.EventUserMessage
import love.freebook.home.ui.fav.HomeFavFragment
import love.freebook.home.ui.main.HomeMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import love.freebook.login.startSession
import testing.awaitMain

/** 主框架的首页页签与消息红点；首页的“推荐 / 关注”两个页签 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun launchHome(): Pair<MainActivity, HomeMainFragment> {
        // This runs before setup(), so whatever it sets up is already in place when the activity
        // is created.
        startSession()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment can be added after setup() returns. If it never appears, awaitMain returns
        // null after 5 seconds and the cast on the next line throws.
        val home = awaitMain { main.supportFragmentManager.fragments.firstOrNull { it is HomeMainFragment } }
        return main to home as HomeMainFragment
    }

    @Test
    fun messageBadgeFollowsUnreadCountsAndLogout() {
        val (main, _) = launchHome()
        LiveEventBus.get(EventUserMessage::class.java.name, EventUserMessage::class.java)
            .post(EventUserMessage(UserMessageBean(commentNum = 2)))
        // takeIf turns false into null, so awaitMain keeps running the looper until the badge
        // turns on. A timeout gives null and fails the assert.
        assertEquals(true, awaitMain { main.showBadge.takeIf { it } })
        assertEquals(2, main.viewModel.userMessageLiveData.value?.commentNum)
        LiveEventBus.get(EventLogout::class.java.name, EventLogout::class.java).post(EventLogout())
        // The check is inverted here: it waits for showBadge to become false after logout.
        assertEquals(false, awaitMain { main.showBadge.takeIf { !it } })
        assertEquals(0, main.binding.pager.currentItem)
        assertEquals(true, main.binding.tabOneText.isSelected)
    }

    @Test
    fun homeHasRecommendAndFollowTabsAndIndexSelectsFollow() {
        val (main, home) = launchHome()
        // Waits until both tabs exist; the !! fails the test if they never appear.
        val tabs: TabLayout = awaitMain { (home.binding as HomeMainBinding).tabLayout.takeIf { it.tabCount == 2 } }!!
        assertEquals("推荐", tabs.getTabAt(0)!!.text.toString())
        assertEquals("关注", tabs.getTabAt(1)!!.text.toString())
        // postValue is delivered through the main looper, so the pager only moves once awaitMain
        // idles it.
        main.viewModel.indexLiveData.postValue(1)
        assertEquals(1, awaitMain { home.binding.viewPager.currentItem.takeIf { it == 1 } })
        assertNotNull(awaitMain { home.childFragmentManager.fragments.firstOrNull { it is HomeFavFragment } })
        // This test posts no message event, so the badge is expected to be off.
        assertFalse(main.showBadge)
    }
}
