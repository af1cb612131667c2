/*
 * Covers letter actions from the home feed and the letter detail screen under Robolectric, with
 * TestServer answering the APIs. logIn goes through LoginViewModel and waits until the saved user
 * has that phone number. post reads server state back through CommentApi, and helpers start
 * recorded Intents, open routes through ARouter and tap views after a 600 ms pause. The tests read
 * the UI through data bindings and compare it with what the server reports: like and favourite
 * counts, paged comments, deletion, share links and counts, the complaint URL, and a topic's
 * letters or empty state.
 */
package love.freebook.letter

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.content.ClipboardManager
import android.net.Uri
import android.view.View
import app.creator.api.CreatorApi
import app.letter.binding.LetterDetailBinding
import app.ui.binding.CommentHeaderBinding
import app.ui.binding.ShareDialogBaseBinding
import com.alibaba.android.arouter.launcher.ARouter
import h.a.c.api.SocialApi
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.dialog.ShareDialog
import love.freebook.common.ui.WebViewActivity
import love.freebook.letter.ui.topic.TopicDetailActivity
import app.comment.api2.CommentApi
import app.ui.binding.LetterItemBinding2
import app.ui.binding.LetterPageBinding
import home.databinding.HomeRecommendBinding
import kotlinx.coroutines.runBlocking
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.home.ui.recommend.HomeRecommendFragment
import love.freebook.letter.ui.detail.LetterDetailActivity
import love.freebook.login.ui.LoginViewModel
import love.freebook.reader.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestServer
import testing.awaitMain
import testing.nextStartedActivity

/** Letter cards in the home feed, letter detail, share sheet, report and topic detail. */
@RunWith(RobolectricTestRunner::class)
class LetterJobsTest {

    /**
     * Each test instance holds its own handle, and the tests read lastSmsCode and shareCount from
     * it.
     */
    private val server = TestServer.use()

    /** Logs in through the login screen's view model, as the app does. */
    private fun logIn(tel: String) {
        val vm = LoginViewModel()
        vm.phone.set(tel)
        vm.requestVcode {}
        vm.code.set(awaitMain(10_000) { server.lastSmsCode(tel) })
        vm.requestPhone {}
        // Waiting on bind_tel rather than isLoggedIn alone ensures the saved user belongs to this
        // number, not to an earlier login.
        assertNotNull(awaitMain(10_000) { loginProvider.value()?.takeIf { it.bind_tel == tel } })
    }

    /**
     * Fetches a letter straight from the server and blocks until it arrives, so the tests can
     * compare server state with the screen.
     */
    private fun post(id: Long) = runBlocking { requestHttp { retrofit.create(CommentApi::class.java).getPostDetail(id) } }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): AppCompatActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get() as AppCompatActivity

    private fun tap(view: android.view.View) {
        // A real 600 ms pause before each click keeps a throttle on repeated clicks from dropping
        // the tap.
        Thread.sleep(600) // throttled clicks
        view.performClick()
    }

    @Test
    fun feedCardLikesFavouritesAndOpensDetail() {
        logIn("13800000004")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed = awaitMain(10_000) {
            // The feed fragment is a child of a top-level fragment, so the child managers are
            // flattened. The wait ends only once the adapter has models.
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HomeRecommendFragment>().firstOrNull()
                ?.let { (it.binding as HomeRecommendBinding).recyclerView }
                ?.takeIf { ((it.adapter as? BindingAdapter)?.modelCount ?: 0) > 0 }
        }!!
        val adapter = feed.adapter as BindingAdapter
        // Picks the first letter card that is not a book list and is neither liked nor favourited,
        // so both toggles start from off.
        val row = adapter.models.indexOfFirst { it is LetterBean && !it.isBookList() && !it.like && !it.fav }
        val letter = adapter.models[row] as LetterBean
        // The index into models is turned into an adapter position by adding headerCount.
        val at = row + adapter.headerCount
        feed.scrollToPosition(at)
        val card = awaitMain { feed.findViewHolderForAdapterPosition(at) }!!
        val binding = (card as love.freebook.core.view.brv.BindingViewHolder).getBinding<LetterPageBinding>()
        // "推荐"/"不推荐" belongs to a book's reviews tab only
        assertEquals(View.GONE, binding.letterItemBinding.recommendView.visibility)
        val likes = letter.likeNum
        tap(binding.footerBinding.likeView)
        // Waits until the server records the like, then checks that the count rose by one on the
        // server, on the model and in the view.
        awaitMain(10_000) { post(letter.id).data?.letterBean?.takeIf { it.like } }
        assertEquals(likes + 1, post(letter.id).data!!.letterBean!!.likeNum)
        // The LetterBean the card shows has its likeNum updated in place, and awaitMain polls for
        // that.
        assertEquals(likes + 1, awaitMain { letter.likeNum.takeIf { it == likes + 1 } })
        assertEquals("${likes + 1}", binding.footerBinding.likeView.text.toString())

        tap(binding.footerBinding.favView)
        awaitMain(10_000) { post(letter.id).data?.letterBean?.takeIf { it.fav } }
        assertTrue(awaitMain { binding.footerBinding.favView.isSelected.takeIf { it } } == true)
        // A second tap on a favourited card opens a confirmation dialog instead of removing the
        // favourite at once.
        tap(binding.footerBinding.favView)
        val confirm = awaitMain { main.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().firstOrNull() }!!
        assertEquals("确定要取消收藏吗？", confirm.title)
        (confirm.binding as CommentHeaderBinding).timeText.performClick()
        awaitMain(10_000) { post(letter.id).data?.letterBean?.takeIf { !it.fav } }
        assertFalse(post(letter.id).data!!.letterBean!!.fav)

        // Tapping the card's container should start the detail screen with the letter id as the id
        // extra.
        tap((binding as LetterItemBinding2).containerLayout)
        val detail = nextStartedActivity()!!
        assertEquals(LetterDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(letter.id, detail.getLongExtra("id", 0))
    }

    /** Opens a screen by its ARouter route, as the app's click helpers do. */
    private fun open(path: String, id: Long, name: String? = null): AppCompatActivity {
        // A null name is passed through as the name extra. The topic tests pass the name that
        // becomes the list header.
        ARouter.getInstance().build(path).withLong("id", id).withString("name", name).navigation()
        return start(nextStartedActivity()!!)
    }

    private fun shareSheet(activity: AppCompatActivity): ShareDialogBaseBinding {
        tap((activity as LetterDetailActivity).binding.footer.arrowImage)
        // Taps the footer arrow, then waits until a ShareDialog's binding can be read as
        // ShareDialogBaseBinding.
        return awaitMain { activity.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().firstOrNull()?.binding as? ShareDialogBaseBinding }!!
    }

    /**
     * Returns the models of the list's adapter, or an empty list while no adapter is set.
     */
    private fun rows(list: RecyclerView) = (list.adapter as BindingAdapter?)?.models.orEmpty()

    @Test
    fun detailShowsLetterAndPagedCommentsAndClosesWhenDeleted() {
        logIn("13800000001")
        val id = runBlocking {
            val social = retrofit.create(SocialApi::class.java)
            // Creates a letter and 21 comments directly through the APIs. 21 is one more than the
            // 20 comments awaited on the first page, so a second page is needed.
            val letter = requestHttp { retrofit.create(CreatorApi::class.java).addPost(1, "", "雨夜读信", "每日一读", "", "") }.data!!.postId
            repeat(21) { requestHttp { social.addComment(letter, 1, "第${it}条", 0, 0, 0) } }
            letter
        }
        val detail = open("/letter/detail/normal/activity", id)
        val binding = (detail as LetterDetailActivity).binding
        // The first page has the letter itself at index 0, followed by 20 comments.
        awaitMain(10_000) { rows(binding.recyclerView).takeIf { r -> r.count { it is CommentBean } == 20 } }!!
        val first = rows(binding.recyclerView)
        assertEquals(id, (first[0] as LetterBean).id)
        assertEquals(21, (detail as LetterDetailActivity).viewModel.commentCount.get())
        // Calls the load-more handler directly instead of scrolling the list.
        binding.refreshLayout.onLoadMore(binding.refreshLayout)
        val all = awaitMain(10_000) { rows(binding.recyclerView).filterIsInstance<CommentBean>().takeIf { it.size == 21 } }!!
        // 21 distinct ids after loading more means the second page added the remaining comment
        // without repeating any.
        assertEquals(21, all.map { it.id }.toSet().size)

        // the author's share sheet offers delete; confirming removes the letter and closes the screen
        val sheet = shareSheet(detail)
        assertEquals(View.VISIBLE, sheet.secondItem.root.visibility)
        tap(sheet.secondItem.layout)
        val confirm = awaitMain { detail.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().firstOrNull() }!!
        tap((confirm.binding as CommentHeaderBinding).timeText)
        assertTrue(awaitMain(10_000) { detail.isFinishing.takeIf { it } } == true)
        // Once the letter is deleted, the server no longer returns it.
        assertTrue(post(id).isFailure())
    }

    @Test
    fun shareSheetCopiesLinkAndRecordsShares() {
        logIn("13800000004")
        val detail = open("/letter/detail/normal/activity", 106)
        // Waits for the letter detail to load before the share sheet is opened.
        awaitMain(10_000) { (detail as LetterDetailActivity).viewModel.letterDetail }
        var sheet = shareSheet(detail)
        // not the author: no delete
        assertEquals(View.GONE, sheet.secondItem.root.visibility)
        tap(sheet.firstItem.layout)
        val clip = detail.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The copied link ends with a scene parameter that includes letter id 106, and the clip
        // text is the message shown if the check fails.
        assertTrue(clip, clip.endsWith("?scene=b_1_106"))

        // The count is read first, so the check holds no matter how many shares earlier tests
        // made.
        val shares = server.shareCount(1, 106)
        // A fresh share sheet is opened for the second action.
        sheet = shareSheet(detail)
        tap(sheet.fifthItem.layout)
        assertEquals(shares + 1, awaitMain(10_000) { server.shareCount(1, 106).takeIf { it > shares } })
    }

    @Test
    fun reportOpensComplaintPage() {
        logIn("13800000004")
        val detail = open("/letter/detail/normal/activity", 102)
        awaitMain(10_000) { (detail as LetterDetailActivity).viewModel.letterDetail }
        tap(shareSheet(detail).thirdItem.layout)
        val web = nextStartedActivity()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        val url = Uri.parse(web.getStringExtra("url"))
        // The complaint URL carries the letter id, the object type and the logged-in user's uid,
        // which is 3 for this number.
        assertTrue(url.path!!.endsWith("complaint"))
        assertEquals("102", url.getQueryParameter("obj_id"))
        assertEquals("post", url.getQueryParameter("obj_type"))
        assertEquals("3", url.getQueryParameter("uid"))
        val page = start(web)
        assertEquals("投诉", awaitMain { (page as WebViewActivity).binding.toolbar?.titleView?.text?.toString() })
    }

    @Test
    fun topicDetailListsTheTopicsLetters() {
        TestServer.use()
        // The topic tests do not log in, and the topic screen is opened by route with the topic's
        // id and name.
        val topic = open("/letter/detail/topic/activity", 4, "科幻迷") as TopicDetailActivity
        val list = topic.binding.recyclerView
        val letters = awaitMain(10_000) { rows(list).filterIsInstance<LetterBean>().takeIf { it.isNotEmpty() } }!!
        assertTrue(letters.all { l -> l.topic!!.any { it.id == 4L } })
        assertTrue(letters.any { it.id == 107L })
        // The name passed as the route's name extra becomes the list's first header.
        assertEquals("科幻迷", (list.adapter as BindingAdapter).headers.first())
    }

    @Test
    fun emptyTopicShowsItsEmptyState() {
        TestServer.use()
        val topic = open("/letter/detail/topic/activity", 7, "新书推荐") as TopicDetailActivity
        // Waits up to 10 s for the empty layout's text view to be shown with the expected text. A
        // null result fails the assertion below.
        val empty = awaitMain(10_000) {
            topic.findViewById<android.widget.TextView>(love.freebook.letter.R.id.empty_text)
                ?.takeIf { it.isShown && it.text.toString() == "暂无手札" }
        }
        assertNotNull(empty)
    }
}
