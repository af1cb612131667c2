/*
 * Robolectric tests of BookDetailActivity against the test server. Each test opens the page
 * through the ARouter route, takes the started intent back with nextStartedActivity and builds
 * that activity with start. Expected values come from calling ApiService directly. Views are found
 * by walking the window's view tree and polled with awaitMain, because the page loads
 * asynchronously.
 */
package love.freebook.book.ui.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.book.review.BookReviewFragment
import app.book.binding.BaseBookDetailBinding
import androidx.databinding.DataBindingUtil
import app.comment.list.CommentListFragment
import app.login.api.LoginApi
import book.note.letter.NoteListFragment
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.runBlocking
import love.freebook.book.R
import love.freebook.book.api.ApiService
import love.freebook.common.router.provider.loginProvider
import love.freebook.common.ui.WebViewActivity
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.util.defaultSharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.TestServer
import testing.awaitMain
import testing.nextStartedActivity

/** Book page with its three tabs, its intro page, the 想读 / 读过 buttons; opened by the /book/detail route. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookDetailActivityTest {

    /**
     * Kept so the login in wantToReadThenHaveRead can read the last SMS code the server issued.
     */
    private val server = TestServer.use()

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun openDetail(id: Long): BookDetailActivity {
        ARouter.getInstance().build("/book/detail").withLong("id", id).navigation()
        return start(nextStartedActivity()!!) as BookDetailActivity
    }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * isShown skips matching text in hidden pages or tabs; the first match in tree order wins.
     */
    private fun textView(activity: Activity, text: String) =
        awaitMain { views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }

    /**
     * Asks the server afresh each time, so checks see the stored mark, not what the page shows.
     */
    private fun watchTypeOf(bookId: Long) = runBlocking {
        requestHttp { retrofit.create(ApiService::class.java).getBookDetail(bookId) }.data.innerData!!.watchType
    }

    @Test
    fun detailShowsBookAndThreeTabs() {
        val detail = openDetail(2)
        val name = runBlocking { requestHttp { retrofit.create(ApiService::class.java).getBookDetail(2) }.data.book!!.name!! }
        assertNotNull(textView(detail, name))
        val recycler = detail.findViewById<RecyclerView>(R.id.recycler)
        // Scrolls to the last row, which holds the pager, so it is bound and gets its adapter.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        val pager = awaitMain { detail.findViewById<ViewPager2>(R.id.viewPager)?.takeIf { it.adapter != null } }!!
        assertEquals(3, pager.adapter!!.itemCount)
        assertNotNull(awaitMain { detail.supportFragmentManager.fragments.firstOrNull { it is BookReviewFragment } })
        pager.currentItem = 1
        assertNotNull(awaitMain { detail.supportFragmentManager.fragments.firstOrNull { it is NoteListFragment } })
        // The send text follows the page; waiting for it to change from 写书评 shows that the switch
        // to page 1 took effect.
        assertEquals("写读书笔记", awaitMain { detail.findViewById<TextView>(R.id.send).text.toString().takeIf { it != "写书评" } })
        pager.currentItem = 2
        assertNotNull(awaitMain { detail.supportFragmentManager.fragments.firstOrNull { it is CommentListFragment } })
        assertEquals("写评论", detail.findViewById<TextView>(R.id.send).text.toString())
    }

    @Test
    fun headerOpensIntro() {
        val detail = openDetail(1)
        val book = runBlocking { requestHttp { retrofit.create(ApiService::class.java).getBookDetail(1) }.data.book!! }
        val recycler = detail.findViewById<RecyclerView>(R.id.recycler)
        // Row 0 is the header; its first bind can take long, hence the 15 s wait.
        val header = awaitMain(15_000) { recycler.findViewHolderForAdapterPosition(0) }!!
        val binding = DataBindingUtil.getBinding<BaseBookDetailBinding>(header.itemView)!!
        assertEquals("推荐" to "不推荐", binding.starFans.text.toString() to binding.starRewards.text.toString())
        binding.nameText.performClick()
        val intro = start(nextStartedActivity()!!)
        assertTrue(intro is BookDetailIntroActivity)
        assertNotNull(textView(intro, book.name!!))
    }

    @Test
    fun activityOpensItsLinkInTheWebView() {
        val detail = openDetail(1)
        val activity = runBlocking { requestHttp { retrofit.create(ApiService::class.java).getBookDetail(1) }.data.activity!!.first() }
        val recycler = detail.findViewById<RecyclerView>(R.id.recycler)
        // Waits for rows after the header before scrolling to row 1.
        awaitMain { recycler.adapter?.itemCount?.takeIf { it > 1 } }
        recycler.scrollToPosition(1) // the activity grid follows the header
        (textView(detail, activity.name!!)!!.parent as View).performClick()
        val web = nextStartedActivity()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The web page gets the activity's link as its url extra.
        assertEquals(activity.link, web.getStringExtra("url"))
    }

    @Test
    fun wantToReadThenHaveRead() {
        val tel = "13800000004"
        // Logs in through the API, not the UI: the server's last SMS code for the number completes
        // telLogin, and the token and user are saved as the app would save them.
        runBlocking {
            val api = retrofit.create(LoginApi::class.java)
            requestHttp { api.sendSms(tel, "login") }
            defaultSharedPreference.saveToken(requestHttp { api.telLogin(tel, server.lastSmsCode(tel)) }.data.token)
            loginProvider.saveUser(requestHttp { api.getUserInfo() }.data!!)
        }
        // Waits until the login shows before opening the page, so the buttons act for this user.
        awaitMain { loginProvider.isLoggedIn().takeIf { it } }
        // Book 5 must start with no mark for the steps below to hold.
        assertEquals(0, watchTypeOf(5))
        val detail = openDetail(5)
        // 想读 (1) on a book with no mark adds it; 读过 (2) then moves it.
        textView(detail, "想读")!!.performClick()
        assertEquals(1, awaitMain(10_000) { watchTypeOf(5).takeIf { it == 1 } })
        assertTrue(awaitMain { textView(detail, "想读")!!.takeIf { it.isSelected } } != null)
        // The block never yields a value, so this only waits out its 600 ms, spacing the two taps
        // apart.
        awaitMain(600) { null }
        textView(detail, "读过")!!.performClick()
        assertEquals(2, awaitMain(10_000) { watchTypeOf(5).takeIf { it == 2 } })
    }
}
