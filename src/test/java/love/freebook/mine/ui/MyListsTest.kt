/*
 * Opens the mine section's list screens by their ARouter routes under Robolectric and checks them
 * against the server's state. The helpers do the following: log a user in over the Retrofit APIs;
 * start the routed activity and let its first load run; wait on the main looper for adapter rows;
 * lay out a RecyclerView so its rows get view holders; and press the confirm button of a
 * CommonAlertDialog. Each test seeds data through SocialApi or CommentApi, taps a row's control,
 * and then polls MineApi or CommentApi with serverHas until the server shows the change, alongside
 * what the screen shows.
 */
package love.freebook.mine.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.login.api.LoginApi
import app.mine.collect.MyCollectFragment
import app.mine.collect.MyLikeFragment
import love.freebook.mine.ui.favorite.MyFavoriteActivity
import com.alibaba.android.arouter.launcher.ARouter
import h.a.c.api.SocialApi
import kotlinx.coroutines.runBlocking
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.util.defaultSharedPreference
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.core.view.brv.BindingViewHolder
import love.freebook.mine.bean.MineCollectBean
import love.freebook.mine.bean.MineFollowBean
import love.freebook.mine.bean.MineGetLikeBean
import love.freebook.mine.bean.MineReadBean
import app.databinding2.ReadItemBinding
import app.databinding2.ReadCardBinding
import love.freebook.mine.ui.read.MyReadActivity
import love.freebook.book.ui.detail.BookDetailActivity
import love.freebook.mine.ui.unread.MyUnreadActivity
import love.freebook.mine.bean.MineCommentBean
import love.freebook.mine.dialog.MineCommentDialog
import love.freebook.mine.R
import love.freebook.common.dialog.CommonAlertDialog
import app.comment.api.CommentApi
import app.mine.api.MineApi
import app.ui.binding.ItemEditBinding
import app.ui.binding.CommentHeaderBinding
import app.databinding2.LetterCollectBinding
import app.databinding2.MineFollowItemBinding
import app.databinding2.UserFollowBinding
import app.databinding2.MineCommentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StandInServer
import testing.TestServer
import testing.awaitMain
import testing.nextStartedActivity

/** The mine page's lists, opened by their routes against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyListsTest {

    /**
     * A property initializer: JUnit makes a new instance for each test, so TestServer.use() runs
     * before every test body.
     */
    private val server: StandInServer = TestServer.use()

    /**
     * The order matters: an SMS is requested, the code the server recorded is used to log in, and
     * the token is saved before getUserInfo, which needs it. The final wait only passes once the
     * provider holds this phone's user, not a user left from an earlier login.
     */
    private fun logIn(tel: String) = runBlocking {
        val api = retrofit.create(LoginApi::class.java)
        requestHttp { api.sendSms(tel, "login") }
        // data!! throws if the login was refused.
        defaultSharedPreference.saveToken(requestHttp { api.telLogin(tel, server.lastSmsCode(tel)) }.data!!.token)
        loginProvider.saveUser(requestHttp { api.getUserInfo() }.data!!)
        assertNotNull(awaitMain { loginProvider.value()?.takeIf { it.bind_tel == tel } })
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(path: String): FragmentActivity {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication())
        val intent = nextStartedActivity()!!
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get() as FragmentActivity
        // a list not yet on screen starts its first load after 400 ms (autoRefresh)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    /**
     * An adapter with no models counts as no rows.
     */
    private fun RecyclerView.rows(): List<Any?> = (adapter as BindingAdapter).models ?: emptyList()

    /** The list's rows once at least [min] have come in. */
    private fun RecyclerView.awaitRows(min: Int = 1): List<Any?> =
        awaitMain { rows().takeIf { it.size >= min } } ?: error("no rows: ${rows()}")

    /**
     * The list is measured to exactly 1080×4000 px and laid out, so view holders exist for the
     * rows that fit. A position beyond that height has no holder, and the cast then fails.
     */
    private fun <B : ViewDataBinding> RecyclerView.binding(position: Int): B {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (findViewHolderForAdapterPosition(position) as BindingViewHolder).getBinding()
    }

    /**
     * Depth-first collection of every TextView's text, including subclasses such as buttons and
     * edit fields; any other leaf view contributes nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Returns the first RecyclerView in depth-first order, the view itself included, or null when
     * there is none.
     */
    private fun View.firstList(): RecyclerView? =
        this as? RecyclerView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstList() } }

    /**
     * Throws if the screen holds no RecyclerView.
     */
    private fun FragmentActivity.list() = window.decorView.firstList()!!

    private fun social() = retrofit.create(SocialApi::class.java)

    private fun mine() = retrofit.create(MineApi::class.java)

    /** Runs the main looper until [done] holds on the server's side. */
    private fun serverHas(what: String, done: suspend () -> Boolean) =
        assertNotNull(what, awaitMain(10_000) { runBlocking { done() }.takeIf { it } })

    /** Presses "确定" on the confirmation the click opened. */
    private fun FragmentActivity.confirm(title: String) {
        // Waits for the dialog's view, not just the fragment, because its binding is only usable
        // once the view exists. The binding is read as CommentHeaderBinding: countText carries the
        // title and timeText is the confirm button.
        val dialog = awaitMain { supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().firstOrNull()?.takeIf { it.view != null } }!!
        val binding = dialog.binding as CommentHeaderBinding
        assertEquals(title, binding.countText.text.toString())
        binding.timeText.performClick()
    }

    @Test
    fun favouritedLetterShowsAndLeavesOnUnfavourite() {
        logIn("13800000001")
        // Favourites post 102 and then 106; the list is expected in the reverse order, 106 first.
        runBlocking { requestHttp { social().favoritePost(102, 1) }; requestHttp { social().favoritePost(106, 1) } }
        val activity = open("/mine/favorite")
        val fragment = awaitMain { activity.supportFragmentManager.fragments.filterIsInstance<MyCollectFragment>().firstOrNull() }!!
        val list = fragment.binding.recyclerView
        val rows = list.awaitRows(2).map { (it as MineCollectBean).letterBean!!.id }
        assertEquals(listOf(106L, 102L), rows)

        // the row's favourite button takes it off the favourites; the next refresh leaves it out
        val row = list.binding<LetterCollectBinding>(0)
        // A selected button marks the row as favourited.
        assertTrue(row.mFav.isSelected)
        row.mFav.performClick()
        activity.confirm("确定要取消收藏吗？")
        // After confirming, the server's favourites must hold only 102; the row's button then has
        // to turn unselected without a reload.
        serverHas("unfavourited") { requestHttp { mine().getFavList(1, 20) }.data!!.data.map { it.post_id } == listOf(102L) }
        assertFalse(awaitMain { row.mFav.takeIf { !it.isSelected } }!!.isSelected)
        // Refreshing reloads from the server, so the list shrinks to the single remaining post.
        fragment.binding.refreshLayout.refresh()
        assertEquals(listOf(102L), awaitMain { list.rows().map { (it as MineCollectBean).letterBean!!.id }.takeIf { it.size == 1 } })

        // the second tab lists the letters this user liked
        (activity as MyFavoriteActivity).binding.viewPager.currentItem = 1
        val likes = awaitMain { activity.supportFragmentManager.fragments.filterIsInstance<MyLikeFragment>().firstOrNull() }!!
        // Post 101 was not liked in this test; it comes from the server's existing data for this
        // user.
        assertTrue(likes.binding.recyclerView.awaitRows().map { (it as MineCollectBean).letterBean!!.id }.contains(101L))
    }

    @Test
    fun followsListUsersAndUnfollowAsksFirst() {
        logIn("13800000003")
        val activity = open("/mine/follow")
        val list = activity.list()
        // The user already follows ids 1 and 2 on the server, and both rows show as followed.
        val users = list.awaitRows(2).map { (it as MineFollowBean).user!! }
        assertEquals(setOf(1L, 2L), users.map { it.id }.toSet())
        assertTrue(users.all { it.follow })
        val position = users.indexOfFirst { it.id == 2L }
        // The position is looked up by id, since the order of the two rows is not asserted.
        list.binding<MineFollowItemBinding>(position).followLayout.performClick()
        activity.confirm("确定要取消关注吗？")
        serverHas("unfollowed") { requestHttp { mine().getFollowList(1, 20) }.data!!.data.map { it.user!!.id } == listOf(1L) }
        // users holds the adapter's own objects, so confirming the unfollow flips the flag on this
        // same object.
        assertFalse(users[position].follow)
    }

    @Test
    fun fansListUsersAndFollowBack() {
        logIn("13800000001")
        val activity = open("/mine/fans")
        val list = activity.list()
        // containsAll leaves room for more fans than 2 and 3.
        val fans = list.awaitRows(2).map { (it as MineFollowBean).user!! }
        assertTrue(fans.map { it.id }.containsAll(listOf(2L, 3L)))
        val position = fans.indexOfFirst { it.id == 3L }
        assertFalse(fans[position].follow)
        // Tapping a fan who is not followed back follows at once, with no confirmation dialog; the
        // same row object then shows follow = true.
        list.binding<UserFollowBinding>(position).mListRoot.performClick()
        serverHas("followed back") { requestHttp { mine().getFollowList(1, 20) }.data!!.data.any { it.user!!.id == 3L } }
        assertTrue(fans[position].follow)
    }

    @Test
    fun likesReceivedListLikersAndLetters() {
        logIn("13800000002")
        val activity = open("/mine/belike")
        val list = activity.list()
        // At least three rows, since post 101 alone is expected to have likers 3 and 4.
        val likes = list.awaitRows(3).map { it as MineGetLikeBean }
        assertTrue(likes.filter { it.letter?.id == 101L }.map { it.user!!.id }.containsAll(listOf(3L, 4L)))
        val row = list.binding<ViewDataBinding>(likes.indexOfFirst { it.letter?.id == 101L }).root
        // The row's laid-out texts must include the liker's name.
        assertTrue(row.texts().contains(likes.first { it.letter?.id == 101L }.user!!.name))
    }

    @Test
    fun commentsReceivedAndReplyReachesServer() {
        logIn("13800000002")
        val activity = open("/mine/comment")
        val list = activity.list()
        val comments = list.awaitRows(2).map { it as MineCommentBean }
        // The comment is found by its text, since row order is not asserted.
        val position = comments.indexOfFirst { it.comment_content == "加入想看了" }
        val comment = comments[position]
        assertEquals(4L, comment.user!!.id)
        val row = list.binding<MineCommentBinding>(position)
        assertEquals("加入想看了", row.nameText.text.toString())

        // timeText opens the reply dialog, whose hint names the commenter.
        row.timeText.performClick()
        val dialog = awaitMain { activity.supportFragmentManager.fragments.filterIsInstance<MineCommentDialog>().firstOrNull()?.takeIf { it.view != null } }!!
        val edit = dialog.binding as ItemEditBinding
        assertEquals("回复@${comment.user!!.name}", edit.editText.hint.toString())
        edit.editText.setText("谢谢你的留言")
        edit.textView.performClick()
        serverHas("reply") {
            // fetchComments with the comment's comment_id lists the replies under it, where the
            // sent text must appear.
            requestHttp { retrofit.create(CommentApi::class.java).fetchComments(101, 1, comment.comment_id, 1) }
                .data!!.data.any { it.content == "谢谢你的留言" }
        }
    }

    private fun RecyclerView.bookIds() = rows().map { (it as MineReadBean).book!!.id }

    /**
     * Marks each book in order with updateWatch(book, 1, type); in these tests type 2 puts books
     * on the read list and type 1 on the want-to-read list.
     */
    private fun watch(type: Int, vararg books: Long) = runBlocking {
        books.forEach { requestHttp { social().updateWatch(it, 1, type) } }
    }

    @Test
    fun haveReadResortsWithToggleAndDeletesAfterConfirming() {
        logIn("13800000004")
        watch(2, 4, 8, 20)
        // a detail screen left open on book 8 shows its 读过 mark until the book is deleted
        ARouter.getInstance().build("/book/detail").withLong("id", 8).navigation(RuntimeEnvironment.getApplication())
        // The detail screen stays open behind the list; its innerData object is the one checked
        // after the deletion.
        val detail = Robolectric.buildActivity(BookDetailActivity::class.java, nextStartedActivity()).setup().get()
        val detailMark = awaitMain { detail.viewModel.bookDetail?.innerData }!!
        assertEquals(2, detailMark.watchType)
        val activity = open("/mine/read")
        val list = activity.list()
        list.awaitRows(3)
        // Books were added 4, 8, 20, and the default sort lists them newest first.
        assertEquals(listOf(20L, 8L, 4L), list.bookIds())
        val header = (activity as MyReadActivity).binding
        // The count is read only once the header is shown, so a text set before the load is not
        // accepted.
        assertEquals("共读过 3 本", awaitMain { header.subtitleText.text.toString().takeIf { header.headerLayout.isShown } })
        val sort = activity.findViewById<TextView>(R.id.mineReadBtn)
        assertEquals("按添加时间", sort.text.toString())
        sort.performClick()
        assertEquals("按推荐指数", sort.text.toString())
        // The recommendation order for these books is 4, 20, 8; awaiting 4 in first place waits
        // for the reload.
        assertEquals(listOf(4L, 20L, 8L), awaitMain { list.bookIds().takeIf { it.first() == 4L } })
        // 600 ms of wall-clock time separates consecutive taps on the sort button.
        Thread.sleep(600)
        sort.performClick()
        assertEquals("按添加时间", sort.text.toString())
        assertEquals(listOf(20L, 8L, 4L), awaitMain { list.bookIds().takeIf { it.first() == 20L } })

        list.binding<ReadItemBinding>(list.bookIds().indexOf(8L)).unwatchLayout.performClick()
        activity.confirm("确定要删除这本书吗？")
        // The row leaves the list at once, and the server's read list is then checked separately.
        assertEquals(listOf(20L, 4L), awaitMain { list.bookIds().takeIf { it.size == 2 } })
        serverHas("deleted") { requestHttp { mine().getReadList(2, "id", 1) }.data!!.data.map { it.book!!.id } == listOf(20L, 4L) }
        // The open detail screen's watch mark drops from 2 to 0 once the book is deleted.
        assertEquals(0, awaitMain { detailMark.watchType.takeIf { it == 0 } })

        // a third tap goes back to 按推荐指数
        Thread.sleep(600)
        sort.performClick()
        assertEquals("按推荐指数", sort.text.toString())
        // The third tap sorts the two remaining books by recommendation again, 4 before 20.
        assertEquals(listOf(4L, 20L), awaitMain { list.bookIds().takeIf { it.first() == 4L } })
    }

    @Test
    fun wantToReadListsWatchedBooks() {
        logIn("13800000003")
        // Books 1 and 2 are marked want-to-read and book 3 is marked read, so only two rows are
        // expected.
        watch(1, 1, 2)
        watch(2, 3)
        val activity = open("/mine/unread")
        val list = activity.list()
        list.awaitRows(2)
        assertEquals(listOf(2L, 1L), list.bookIds())
        val screen = (activity as MyUnreadActivity).binding
        assertEquals("想看", awaitMain { screen.toolbar.titleView?.text?.toString() })
        assertEquals("共想看 2 本", awaitMain { screen.countText.text.toString().takeIf { screen.actionLayout.isShown } })
        val row = list.binding<ViewDataBinding>(0).root
        // Row 0 here is book 2, the newest addition.
        assertTrue(row.texts().contains("山中一年"))
        val sort = activity.findViewById<TextView>(R.id.actionText)
        assertEquals("按添加时间", sort.text.toString())
        sort.performClick()
        assertEquals("按推荐指数", sort.text.toString())
        // After the toggle, row 0 is book 1, which is the row moved below.
        assertEquals(listOf(1L, 2L), awaitMain { list.bookIds().takeIf { it.first() == 1L } })

        // "读过" on a 想看 row moves the book to 看过
        list.binding<ReadCardBinding>(0).actionLayout.performClick()
        activity.confirm("确定要将这本书移入看过吗？")
        // The book leaves this list at once, and must then show up on the server's read list.
        assertEquals(listOf(2L), awaitMain { list.bookIds().takeIf { it.size == 1 } })
        serverHas("moved") { requestHttp { mine().getReadList(2, "id", 1) }.data!!.data.map { it.book!!.id }.contains(1L) }
    }

    /** A reply shows as "回复@name: …" over the quoted comment; replying to it files the answer under the thread's first comment. */
    @Test
    fun replyRowQuotesAndAnswerGoesUnderTheThread() {
        val comments = retrofit.create(CommentApi::class.java)
        // The thread's top comment on post 107 is fetched without logging in and is picked by its
        // text.
        val top = runBlocking { requestHttp { comments.fetchComments(107, 1, 0, 1) }.data!!.data.first { it.content == "第五篇的转折绝了" } }
        logIn("13800000001")
        // User 1 replies with top.id passed for both id arguments, making the reply a direct
        // answer to the top comment.
        runBlocking { requestHttp { social().addComment(107, 1, "同意，反转很妙", top.id, top.id, 4) } }
        // The list is opened as the user whose received comments should show that reply.
        logIn("13800000004")
        val activity = open("/mine/comment")
        val list = activity.list()
        // indexOfFirst gives -1 until the reply arrives, and takeIf turns that into null so
        // awaitMain keeps waiting.
        val position = awaitMain { list.rows().indexOfFirst { (it as MineCommentBean).comment_content == "同意，反转很妙" }.takeIf { it >= 0 } }!!
        val row = list.binding<MineCommentBinding>(position)
        // nameText shows the reply with the replier's name, and likeText quotes the comment it
        // answered.
        assertEquals("回复@阿木: 同意，反转很妙", row.nameText.text.toString())
        assertEquals("@阿木: 第五篇的转折绝了", row.likeText.text.toString())

        row.timeText.performClick()
        val dialog = awaitMain { activity.supportFragmentManager.fragments.filterIsInstance<MineCommentDialog>().firstOrNull()?.takeIf { it.view != null } }!!
        val edit = dialog.binding as ItemEditBinding
        edit.editText.setText("  ")
        edit.textView.performClick()
        // After a send with only spaces, 300 ms of looper time passes and the dialog must still be
        // attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(dialog.isAdded) // a blank reply is refused and the dialog stays
        edit.editText.setText("那就再读一遍")
        // 600 ms of wall-clock time passes before the second press of the send button.
        Thread.sleep(600)
        edit.textView.performClick()
        // The answer is looked up under top.id, the thread's first comment, not under the reply it
        // answered.
        serverHas("answer under the first comment") {
            requestHttp { comments.fetchComments(107, 1, top.id, 1) }.data!!.data.any { it.content == "那就再读一遍" }
        }
    }
}
