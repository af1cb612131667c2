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

/** J15–J18: the comment list, the send dialog, the option dialog and the reply screen, run with the real App. */
@RunWith(RobolectricTestRunner::class)
class CommentScreensTest {

    private val server = TestServer.use()

    /** Logs in through the login screen's view model, as the program does. */
    private fun logIn(tel: String) {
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

    private fun rows(list: androidx.recyclerview.widget.RecyclerView) = (list.adapter as BindingAdapter).models ?: emptyList()

    /** Opens a route's fragment in a bare activity. */
    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun commentListPagesThroughComments() {
        logIn("13800000002")
        val api = retrofit.create(SocialApi::class.java)
        runBlocking { repeat(23) { api.addComment(106, 1, "评论$it", 0, 0, 0) } }
        val fragment = ARouter.getInstance().build("/comment/list/fragment")
            .withLong("id", 106).withInt("type", 1).navigation() as CommentListFragment
        host(fragment)
        val binding = fragment.binding as CommentListBinding
        awaitMain { rows(binding.commentList).size.takeIf { it >= 20 } }
        assertEquals(20, rows(binding.commentList).size)
        binding.refreshLayout.onLoadMore(binding.refreshLayout)
        assertEquals(23, awaitMain { rows(binding.commentList).size.takeIf { it > 20 } })
        assertEquals("评论22", (rows(binding.commentList)[0] as CommentBean).content)
    }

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
        val before = detail.viewModel.commentCount.get()
        detail.binding.footer.labelText.performClick()
        val dialog = awaitMain { detail.supportFragmentManager.fragments.filterIsInstance<CommentSendDialog>().firstOrNull()?.takeIf { it.isResumed } }!!
        val edit = dialog.binding as ItemEditBinding
        edit.textView.performClick()
        await("blank refused") { lastToast() == "请输入评论内容" }
        assertTrue(comments(108).isEmpty())

        edit.editText.setText("  第一条评论 ")
        Thread.sleep(600) // the button drops taps within 500 ms of the last one
        edit.textView.performClick()
        awaitMain { dialog.isRemoving.takeIf { it } }
        val sent = comments(108).single()
        assertEquals("第一条评论", sent.content)
        assertEquals(before + 1, awaitMain { detail.viewModel.commentCount.get().takeIf { it == before + 1 } })
        assertEquals(sent.id, (detail.viewModel.comments.value!!.data.first()).id)
    }
}
