/*
 * Calls the letter and comment click handlers, and the detail and reply view models, directly and
 * without screens, against the test server. @Before installs the toast handler and logs in a user,
 * saving the token so later retrofit calls act as that user. letter and comments read the server's
 * state back for comparison. Handlers resume on the main thread, so waitFor idles the main looper
 * in a loop until a condition holds. The like and favourite checks also wait for the in-flight
 * sets to empty, so that the server has answered before counts are compared.
 */
package love.freebook.common.handler

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.comment.api.CommentApi
import app.login.api.LoginApi
import com.jeremyliao.liveeventbus.LiveEventBus
import h.a.c.api.SocialApi
import kotlinx.coroutines.runBlocking
import love.freebook.comment.ui.replay.CommentReplyListViewModel
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bus.event.EventCommentSend
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.common.room.entry.UserEntry
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.util.defaultSharedPreference
import love.freebook.letter.ui.detail.LetterDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.TestServer
import app.comment.api2.CommentApi as PostApi

/**
 * Letter and comment actions against the stand-in server: the handlers the cards, the detail
 * screen and the comment rows call, and the view models of the detail and reply screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LetterCommentActionsTest {

    private val user = UserEntry(uid = 4, avatar = "", intro = "", user_role = 1)

    @Before
    fun login() {
        // the toast handler App sets up; the handlers toast their results
        if (app.core.toastHandler == null) app.core.toastHandler = app.core.util.toast.MessageHandler()
        val server = TestServer.use()
        login(server, "13800000004")
    }

    /**
     * Takes the server as a parameter so a test can log in as a different account partway through.
     */
    private fun login(server: stubserver.StandInServer, tel: String) = runBlocking {
        val api = retrofit.create(LoginApi::class.java)
        api.sendSms(tel, "login")
        defaultSharedPreference.saveToken(api.telLogin(tel, server.lastSmsCode(tel)).data.token)
    }

    private fun letter(id: Long): LetterBean =
        runBlocking { retrofit.create(PostApi::class.java).getPostDetail(id).data.letterBean!! }

    private fun comments(objId: Long, parentId: Long = 0): List<CommentBean> =
        runBlocking { retrofit.create(CommentApi::class.java).fetchComments(objId, 1, parentId, 1).data.data }

    /** Runs the main looper until the condition holds (the handlers resume on the main thread). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun likeThenUnlikeChangesCountAndServer() {
        // card is the local bean the action updates in place. After the like, likeNum must be
        // before + 1 both on card and on a fresh server copy from letter(102).
        val card = letter(102)
        val before = card.likeNum
        assertFalse(card.like)
        LikeClickAction(card).invoke(user)
        waitFor { LetterActionsPending.none(card.id) && card.like }
        assertEquals(before + 1, card.likeNum)
        assertEquals(before + 1, letter(102).likeNum)
        assertTrue(letter(102).like)

        // A second invocation on the now-liked card reverses it, returning likeNum to before.
        LikeClickAction(card).invoke(user)
        waitFor { LetterActionsPending.none(card.id) && !card.like }
        assertEquals(before, card.likeNum)
        assertFalse(letter(102).like)
    }

    @Test
    fun favouriteAddsToServer() {
        val card = letter(101)
        val before = card.favNum
        assertFalse(card.fav)
        FavClickAction(card).invoke(user)
        waitFor { LetterActionsPending.none(card.id) && card.fav }
        assertEquals(before + 1, letter(101).favNum)
        assertTrue(letter(101).fav)
    }

    @Test
    fun deleteRemovesLetterAndTellsLists() {
        // The delete runs as a different account from the one @Before logged in.
        login(TestServer.server, "13800000001")
        val card = letter(104)
        var deleted = 0L
        // Listens on the bus key named after EventLetterDelete's class and records the id the
        // delete posts. Afterwards, fetching letter 104 must fail.
        LiveEventBus.get(love.freebook.common.bus.event.EventLetterDelete::class.java.name,
            love.freebook.common.bus.event.EventLetterDelete::class.java).observeForever { deleted = it.id }
        LetterDeleteConfirm(card).invoke(CommonAlertDialog())
        waitFor { deleted == 104L }
        assertTrue(runBlocking { requestHttp { retrofit.create(PostApi::class.java).getPostDetail(104) } }.isFailure())
    }

    @Test
    fun commentLikeTogglesAndOwnCommentDeletes() {
        // likes is taken from the server copy. The like flag is trusted only once
        // CommentSender.pendingComments is empty, meaning the request has finished.
        val comment = comments(103).first { it.user?.id == 4L } // other tests may comment on 103 too
        val likes = comment.likeNum
        LikeClickUserCallback(comment).invoke(user)
        waitFor { app.ui.click.CommentSender.pendingComments.size() == 0 && comment.like }
        assertEquals(likes + 1, comments(103).first { it.id == comment.id }.likeNum)
        LikeClickUserCallback(comment).invoke(user)
        waitFor { app.ui.click.CommentSender.pendingComments.size() == 0 && !comment.like }
        assertEquals(likes, comments(103).first { it.id == comment.id }.likeNum)

        // user 4 wrote the comment on letter 103
        DelCommentPositiveButton(comment).invoke(CommonAlertDialog())
        waitFor { comments(103).none { it.id == comment.id } }
    }

    @Test
    fun detailLoadsLetterAndCommentsAndCountsASentComment() {
        // The letter id reaches the view model through a hand-built intent, and requestData loads
        // page 1.
        val vm = LetterDetailViewModel()
        vm.intent = Intent().putExtra("id", 101L)
        vm.requestData(1, false)
        waitFor { vm.comments.value != null }
        assertEquals(101L, vm.letterDetail!!.letterBean!!.id)
        // The first entry of items is the LetterBean, and the comment list must match the server's
        // count for letter 101.
        assertTrue(vm.items.value!!.first() is LetterBean)
        val count = vm.commentCount.get()
        assertEquals(comments(101).size, vm.comments.value!!.data.size)

        // a new top-level comment on this letter goes first and counts once
        app.letter.detail.observer.CommentSendObserver(vm).onChanged(
            EventCommentSend(CommentBean(id = 999, content = "新评论", objId = 101, objType = 1)))
        assertEquals(count + 1, vm.commentCount.get())
        assertEquals(999L, vm.comments.value!!.data.first().id)
    }

    @Test
    fun replyListShowsParentTitleAndRepliesAndTakesANewReply() {
        // Picks a comment that already has replies, so the list grows past its first two entries
        // and the wait can end.
        val parent = comments(101).first { !it.replyComment.isNullOrEmpty() }
        val vm = CommentReplyListViewModel()
        vm.intent = Intent().putExtra("comment", parent)
        vm.requestData(1)
        waitFor { vm.listData.value!!.size > 2 }
        val list = vm.listData.value!!
        assertEquals(parent.id, (list[0] as CommentBean).id)
        // Position 1 holds the Int 1 rather than a comment; every entry from position 2 onward
        // must be a reply to the parent.
        assertEquals(1, list[1])
        assertTrue(list.drop(2).all { (it as CommentBean).parentId == parent.id })

        val reply = CommentBean(id = 998, parentId = parent.id, replyCommentId = parent.id, content = "回复", objId = 101, objType = 1)
        // The new reply is expected at position 2, ahead of the earlier replies.
        app.comment.reply.ReplySendObserver(vm).onChanged(EventCommentSend(reply))
        assertEquals(998L, (vm.listData.value!![2] as CommentBean).id)
    }
}

/** The in-flight sets the actions keep while a request runs. */
private object LetterActionsPending {
    /**
     * True only when the id is in neither likedLetters nor favedLetters; indexOfKey below 0 is
     * read as the key being absent.
     */
    fun none(id: Long) = app.ui.click.LetterActions.likedLetters.indexOfKey(id) < 0 &&
        app.ui.click.LetterActions.favedLetters.indexOfKey(id) < 0
}
