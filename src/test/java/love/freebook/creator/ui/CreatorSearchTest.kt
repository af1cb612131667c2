/*
 * Drives the letter creator through its add-book and add-topic search screens in Robolectric, with
 * TestServer answering the network calls. openCreator logs in through LoginApi, saves the token
 * and the user, waits until loginProvider reports logged in, and only then starts the creator.
 * Each test clicks a button, builds the activity from the next started Intent, types a query and
 * idles past the search debounce. It then checks what the picked row hands back to the creator's
 * view model.
 */
package love.freebook.creator.ui

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.login.api.LoginApi
import kotlinx.coroutines.runBlocking
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.util.defaultSharedPreference
import love.freebook.common.bean.letter.LetterType
import love.freebook.common.bean.topic.TopicBean
import love.freebook.core.view.brv.BindingViewHolder
import love.freebook.creator.ui.book.AddBookActivity
import love.freebook.creator.ui.create.LetterCreatorActivity
import love.freebook.creator.ui.topic.AddTopicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestServer
import testing.awaitMain
import testing.nextStartedActivity

/** From the letter creator, add a book and a topic through their search screens. */
@RunWith(RobolectricTestRunner::class)
class CreatorSearchTest {

    /**
     * Runs TestServer.use() for each test instance, and the server is reached later through
     * TestServer.server.
     */
    init {
        TestServer.use()
    }

    /**
     * Robolectric records started Intents without launching them, so the class named in the Intent
     * is built and set up with that Intent.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun openCreator(): LetterCreatorActivity {
        // The creator's route asks for login (extras = 1).
        val tel = "13800000001"
        runBlocking {
            val api = retrofit.create(LoginApi::class.java)
            requestHttp { api.sendSms(tel, "login") }
            // The token has to be saved before getUserInfo, because that call is refused without
            // one.
            defaultSharedPreference.saveToken(requestHttp { api.telLogin(tel, TestServer.server.lastSmsCode(tel)!!) }.data.token)
            loginProvider.saveUser(requestHttp { api.getUserInfo() }.data!!)
        }
        // awaitMain polls until isLoggedIn is true. takeIf turns false into null, which keeps the
        // wait going.
        awaitMain { loginProvider.isLoggedIn().takeIf { it } }
        LetterCreatorActivity.start(RuntimeEnvironment.getApplication(), LetterType.OTHER)
        return start(nextStartedActivity()!!) as LetterCreatorActivity
    }

    @Test
    fun bookSearchPicksABookForTheLetter() {
        val creator = openCreator()
        creator.binding.addBookButton.performClick()
        val addBook = start(nextStartedActivity()!!) as AddBookActivity
        addBook.binding.searchView.setQuery("雾港", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the 500 ms debounce
        // Search results come back from the server asynchronously, so the test allows up to 10 s
        // for the first row to be laid out.
        val row = awaitMain(10_000) { addBook.binding.recyclerView.findViewHolderForAdapterPosition(0) }!!
        assertEquals(1, addBook.binding.recyclerView.adapter!!.itemCount)
        row.itemView.performClick()
        // Picking a book finishes the search screen. The creator's book is read through awaitMain
        // because it may be set after the click returns.
        assertTrue(addBook.isFinishing)
        assertEquals(1L, awaitMain { creator.viewModel.book.get() }!!.id)
    }

    @Test
    fun typedTopicIsOfferedFirstAndFixedTopicsAreNotSelectable() {
        val creator = openCreator()
        creator.binding.addTopicButton.performClick()
        val addTopic = start(nextStartedActivity()!!) as AddTopicActivity
        val list = addTopic.binding.recyclerView
        addTopic.binding.searchView.setQuery("书评", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the 500 ms debounce
        // Scans the bound rows for the fixed topic with that name instead of assuming its position
        // in the results.
        val fixed = awaitMain(10_000) {
            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
                .firstOrNull { (it as BindingViewHolder).getModel<TopicBean>().topic_name == "书评" }
        }!!
        fixed.itemView.performClick()
        // Clicking a fixed topic leaves the screen open, which is how the test shows it cannot be
        // selected.
        assertFalse(addTopic.isFinishing)

        addTopic.binding.searchView.setQuery("书评心得", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the 500 ms debounce
        // The typed text is expected at position 0, and the wait retries until that row holds the
        // new query rather than results left from the earlier search.
        val typed = awaitMain(10_000) {
            list.findViewHolderForAdapterPosition(0)?.takeIf { (it as BindingViewHolder).getModel<TopicBean>().topic_name == "书评心得" }
        }!!
        assertEquals(-1, (typed as BindingViewHolder).getModel<TopicBean>().topic_type)
        typed.itemView.performClick()
        assertTrue(addTopic.isFinishing)
        // The chosen topic is added at the end of the creator's topics, so the last entry is
        // checked.
        assertEquals("书评心得", awaitMain { creator.viewModel.topics.value!!.lastOrNull() }!!.topic_name)
    }
}
