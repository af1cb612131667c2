/*
 * Robolectric tests of the mine tab inside MainActivity against the test server. Each test logs a
 * test user in or out with shared helpers, opens the tab through openMineTab and polls the bound
 * views with awaitMain, because the data arrives asynchronously. endSession logs out after every
 * test so no session leaks into the next one.
 */
package app.mine.main

import android.view.View
import android.widget.TextView
import app.databinding2.MineMainBinding
import love.freebook.common.router.provider.loginProvider
import love.freebook.mine.R
import love.freebook.login.ui.LoginActivity
import love.freebook.mine.commentAs
import love.freebook.mine.ui.follow.MyFollowActivity
import testing.nextStartedActivity
import org.junit.Assert.assertTrue
import love.freebook.mine.logOut
import love.freebook.mine.loginAs
import love.freebook.reader.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestServer
import testing.awaitMain

/** 我的页：登录后从主框架的第二个页签进入，看到昵称与关注、粉丝数 */
@RunWith(RobolectricTestRunner::class)
class MineMainFragmentTest {

    @After
    fun endSession() = logOut()

    /**
     * Builds MainActivity, taps the second tab and waits for the MineMainFragment to be added; the
     * cast throws if none turns up.
     */
    fun openMineTab(): Pair<MainActivity, MineMainFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabTwoText.performClick()
        val mine = awaitMain { main.supportFragmentManager.fragments.firstOrNull { it is MineMainFragment } }
        return main to mine as MineMainFragment
    }

    @Test
    fun loggedInUserSeesNicknameAndCounts() {
        val user = loginAs("13800000003")
        val (_, mine) = openMineTab()
        val binding = mine.binding as MineMainBinding
        // The nickname is bound into settingCount; once it shows, the counts in fansCount and
        // historyCount are read without waiting.
        assertEquals(user.nickname, awaitMain { binding.settingCount.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(user.user_fans_count.toString(), binding.fansCount.text.toString())
        assertEquals(user.user_follow_count.toString(), binding.historyCount.text.toString())
    }

    /** 未读数：别人评论了我的动态，回到主框架时首页页签出红点，我的页显示评论计数 */
    @Test
    fun unreadCommentShowsBadgeAndCounter() {
        loginAs("13800000001")
        commentAs("13800000003", 103)
        val (main, mine) = openMineTab()
        val counter = mine.requireView().findViewById<TextView>(R.id.mineCommentNum)
        // Waits until the counter is visible, then parses its text; any count from 1 up passes,
        // since earlier comments may be unread too.
        assertTrue(awaitMain { counter.text.toString().takeIf { counter.visibility == View.VISIBLE } }!!.toInt() >= 1)
        main.binding.tabOneText.performClick()
        assertTrue(main.showBadge)
        // Logging out must hide the counter again.
        loginProvider.logout()
        assertEquals(View.GONE, awaitMain { counter.visibility.takeIf { it == View.GONE } })
    }

    /** 未登录时我的页只显示登录入口，点“关注”先去登录；登录后直达我的关注 */
    @Test
    fun followsEntryAsksForLoginFirst() {
        TestServer.use()
        // The first half needs the logged-out page, so any session left by an earlier test is
        // ended.
        logOut()
        val (_, mine) = openMineTab()
        val binding = mine.binding as MineMainBinding
        assertEquals(View.VISIBLE, binding.bookCount.visibility)
        binding.settingLayout.performClick()
        assertEquals(LoginActivity::class.java.name, nextStartedActivity()!!.component!!.className)

        loginAs("13800000002")
        // Logging in hides the login entry without reopening the tab.
        assertEquals(View.GONE, awaitMain { binding.bookCount.visibility.takeIf { it == View.GONE } })
        Thread.sleep(600) // the entry drops taps within 500 ms
        binding.settingLayout.performClick()
        assertEquals(MyFollowActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }
}
