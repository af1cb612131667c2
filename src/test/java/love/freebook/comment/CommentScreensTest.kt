/*
 * Exercises the comment screens against the test server with real logins. Each test logs in
 * through LoginViewModel using the SMS code the server recorded, seeds comments through SocialApi,
 * then opens the comment list fragment, the letter detail screen or the reply list and drives them
 * by clicking bound views. Results are read back two ways: from the adapter's models on screen,
 * and from CommentApi.fetchComments on the server. Each check therefore covers both what is shown
 * and what is stored. Dialogs are found by type among the host's fragments, and only once they are
 * resumed.
 */
package love.freebook.comment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.binding.comment.CommentListBinding
import app.comment.list.CommentListFragment
import com.alibaba.android.arouter.launcher.ARouter
import h.a.c.api.SocialApi
import kotlinx.coroutines.runBlocking
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.login.ui.LoginViewModel
import org.junit.Assert.assertEquals
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CommentBaseBinding
import app.ui.binding.CommentFooterBinding
import app.ui.binding.CommentHeaderBinding
import love.freebook.comment.ui.replay.CommentReplyListActivity
import love.freebook.common.dialog.CommentOptionDialog
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.common.ui.WebViewActivity
import love.freebook.core.view.brv.BindingViewHolder
import org.junit.Assert.assertTrue
import app.ui.binding.ItemEditBinding
import love.freebook.common.dialog.CommentSendDialog
import love.freebook.letter.ui.detail.LetterDetailActivity
import love.freebook.login.await
import love.freebook.login.lastToast
import testing.nextStartedActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestServer
import testing.awaitMain

/** The comment list, the send dialog, the option dialog and the reply screen, run with the real App. */
@RunWith(RobolectricTestRunner::class)
class CommentScreensTest {

    private val server = TestServer.use()

    /** Logs in through the login screen's view model, as the program does. */
    private fun logIn(tel: String) {
        // requestVcode must finish before the code is read, because lastSmsCode returns what the
        // server recorded for that number. The login counts as done only when the callback has run
        // and loginProvider reports the same bound number.
        val vm = LoginViewModel()
        vm.phone.set(tel)
        var sent = false
        vm.requestVcode { sent = true }
        awaitMain { sent.takeIf { it } }
        vm.code.set(server.lastSmsCode(tel))
        var done = false
        vm.requestPhone { done = true }
        awaitMain { (done && loginProvider.value()?.bind_tel == tel).takeIf { it } }!!
    }

    /**
     * Falls back to an empty list while the adapter has no models yet, so size checks inside
     * awaitMain read 0 instead of failing on null.
     */
    private fun rows(list: RecyclerView) = (list.adapter as BindingAdapter).models ?: emptyList()

    /** Opens a route's fragment in a bare activity. */
    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // the program shows this list inside book detail, a BaseActivity that ActivityStack keeps
        app.core.util.ActivityStack.activities.addLast(activity)
        return activity
    }

    @Test
    fun commentListPagesThroughComments() {
        logIn("13800000002")
        val api = retrofit.create(SocialApi::class.java)
        // Seeds 23 top-level comments on object 106, type 1. The first page is expected to hold
        // 20, and one load-more should bring the rest: 20 + 3 = 23.
        runBlocking { repeat(23) { api.addComment(106, 1, "评论$it", 0, 0, 0) } }
        val fragment = ARouter.getInstance().build("/comment/list/fragment")
            .withLong("id", 106).withInt("type", 1).navigation() as CommentListFragment
        host(fragment)
        val binding = fragment.binding as CommentListBinding
        awaitMain { rows(binding.commentList).size.takeIf { it >= 20 } }
        assertEquals(20, rows(binding.commentList).size)
        // Calling onLoadMore directly requests the next page without simulating a swipe.
        binding.refreshLayout.onLoadMore(binding.refreshLayout)
        assertEquals(23, awaitMain { rows(binding.commentList).size.takeIf { it > 20 } })
        // The last comment seeded, with index 22, is expected at the top, so the list must show
        // the newest first.
        assertEquals("评论22", (rows(binding.commentList)[0] as CommentBean).content)
    }

    /**
     * Reads page 1, up to 100 comments, straight from the server, bypassing any screen. The
     * default parentId of 0 is what the top-level checks use; the reply test passes a parent's id
     * instead.
     */
    private fun comments(objId: Long, objType: Int = 1, parentId: Long = 0): List<CommentBean> = runBlocking {
        retrofit.create(app.comment.api.CommentApi::class.java).fetchComments(objId, objType, parentId, 1, 100).data.data
    }

    @Test
    fun sendDialogFromLetterDetailPostsCommentAndRefusesBlank() {
        logIn("13800000003")
        ARouter.getInstance().build("/letter/detail/normal/activity").withLong("id", 108).navigation()
        val intent = nextStartedActivity()!!
        val detail = Robolectric.buildActivity(LetterDetailActivity::class.java, intent).setup().get()
        awaitMain { detail.viewModel.letterDetail }!!
        // Read before the dialog opens, so the later check expects exactly one more.
        val before = detail.viewModel.commentCount.get()
        detail.binding.footer.labelText.performClick()
        val dialog = awaitMain { detail.supportFragmentManager.fragments.filterIsInstance<CommentSendDialog>().firstOrNull()?.takeIf { it.isResumed } }!!
        val edit = dialog.binding as ItemEditBinding
        // Tapping send with an empty field must show the toast and post nothing; the server is
        // checked to confirm nothing was posted.
        edit.textView.performClick()
        await("blank refused") { lastToast() == "请输入评论内容" }
        assertTrue(comments(108).isEmpty())

        // The text has spaces on both sides, and the stored content is expected to be trimmed.
        edit.editText.setText("  第一条评论 ")
        Thread.sleep(600) // the button drops taps within 500 ms of the last one
        edit.textView.performClick()
        awaitMain { dialog.isRemoving.takeIf { it } }
        val sent = comments(108).single()
        assertEquals("第一条评论", sent.content)
        // The count is polled because it changes only after the send completes. The new comment
        // must also head the detail's comment list with the server's id.
        assertEquals(before + 1, awaitMain { detail.viewModel.commentCount.get().takeIf { it == before + 1 } })
        assertEquals(sent.id, (detail.viewModel.comments.value!!.data.first()).id)
    }

    private fun openList(objId: Long): Pair<AppCompatActivity, CommentListBinding> {
        val fragment = ARouter.getInstance().build("/comment/list/fragment")
            .withLong("id", objId).withInt("type", 1).navigation() as CommentListFragment
        val activity = host(fragment)
        return activity to fragment.binding as CommentListBinding
    }

    /** The bound row of the comment with this id. */
    private fun row(list: RecyclerView, id: Long): CommentBaseBinding = awaitMain {
        // Finds the model's position first, then the holder at that position. The result stays
        // null while either is missing, so awaitMain waits until the row is actually bound.
        val at = rows(list).indexOfFirst { it is CommentBean && it.id == id }
        if (at < 0) null else list.findViewHolderForAdapterPosition(at)?.let { (it as BindingViewHolder).getBinding<CommentBaseBinding>() }
    }!!

    /**
     * reified T lets the helper filter fragments by dialog class. Requiring isResumed skips a
     * dialog that is still being dismissed.
     */
    private inline fun <reified T : Fragment> dialog(activity: AppCompatActivity): T =
        awaitMain { activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed } }!!

    @Test
    fun optionsLikeDeleteOwnAndReport() {
        logIn("13800000002")
        // own is the id the server returns for this user's new comment. other is an existing
        // comment by user 4 on the same object.
        val own = runBlocking { retrofit.create(SocialApi::class.java).addComment(107, 1, "我的评论", 0, 0, 0).data.comment_id }
        val other = comments(107).first { it.user?.id == 4L }
        val (activity, binding) = openList(107)

        // like, then unlike, on the row
        val likes = other.likeNum
        // likeCountView toggles the like. The server count must rise by one and then return to its
        // old value. The 600 ms sleep between the taps keeps the second tap from being dropped by
        // the 500 ms guard noted earlier.
        row(binding.commentList, other.id).likeCountView.performClick()
        await("liked") { comments(107).first { it.id == other.id }.likeNum == likes + 1 }
        assertTrue(comments(107).first { it.id == other.id }.like)
        Thread.sleep(600)
        row(binding.commentList, other.id).likeCountView.performClick()
        await("unliked") { comments(107).first { it.id == other.id }.likeNum == likes }

        // another's comment: no delete, report opens the web page
        row(binding.commentList, other.id).likeIconView.performClick()
        var options = dialog<CommentOptionDialog>(activity)
        var sheet = options.binding as CommentFooterBinding
        assertEquals(View.GONE, sheet.contentText.visibility)
        sheet.timeText.performClick()
        val web = nextStartedActivity()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("comment", android.net.Uri.parse(web.getStringExtra("url")).getQueryParameter("obj_type"))
        awaitMain { options.isAdded.takeIf { !it } }

        // own comment: delete after confirming
        row(binding.commentList, own).likeIconView.performClick()
        options = dialog(activity)
        sheet = options.binding as CommentFooterBinding
        assertEquals(View.VISIBLE, sheet.contentText.visibility)
        sheet.contentText.performClick()
        (dialog<CommonAlertDialog>(activity).binding as CommentHeaderBinding).timeText.performClick()
        await("deleted") { lastToast() == "已删除" }
        assertTrue(comments(107).none { it.id == own })
        assertTrue(rows(binding.commentList).none { it is CommentBean && it.id == own })
    }

    @Test
    fun replyListListsTakesAReplyAndClosesWhenItsCommentGoes() {
        logIn("13800000003")
        val api = retrofit.create(SocialApi::class.java)
        // Seeds a parent and one reply whose parentId and replyCommentId are both the parent's id.
        val parent = runBlocking { api.addComment(102, 1, "楼主", 0, 0, 0).data.comment_id }
        runBlocking { api.addComment(102, 1, "沙发", parent, parent, 0) }
        val (_, binding) = openList(102)
        row(binding.commentList, parent).replyListBinding.root.performClick()
        val replies = Robolectric.buildActivity(CommentReplyListActivity::class.java, nextStartedActivity()!!).setup().get()
        val list = replies.binding.replyList
        // The reply screen is expected to hold 3 rows: the parent at position 0, a row at position
        // 1 that the test does not inspect, and the seeded reply at position 2.
        awaitMain { rows(list).size.takeIf { it == 3 } }
        assertEquals(parent, (rows(list)[0] as CommentBean).id)
        assertEquals("沙发", (rows(list)[2] as CommentBean).content)

        // titleView opens the send dialog. The new reply is expected at position 2, ahead of the
        // older one, and stored on the server with the parent's id as parentId.
        replies.binding.titleView.performClick()
        val edit = dialog<CommentSendDialog>(replies).binding as ItemEditBinding
        edit.editText.setText("板凳")
        edit.textView.performClick()
        awaitMain { rows(list).size.takeIf { it == 4 } }
        assertEquals("板凳", (rows(list)[2] as CommentBean).content)
        assertEquals(parent, comments(102, parentId = parent).first { it.content == "板凳" }.parentId)

        // Deleting the parent from its own row through the option sheet and the confirm dialog
        // must make the reply screen finish.
        row(list, parent).likeIconView.performClick()
        (dialog<CommentOptionDialog>(replies).binding as CommentFooterBinding).contentText.performClick()
        (dialog<CommonAlertDialog>(replies).binding as CommentHeaderBinding).timeText.performClick()
        await("closed") { replies.isFinishing }
    }
}
