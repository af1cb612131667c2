package love.freebook.creator.ui

import android.app.Application
import android.os.Looper
import app.core.toastHandler
import app.core.util.toast.MessageHandler
import love.freebook.common.bean.book.BookBean
import love.freebook.creator.ui.book.AddBookViewModel
import love.freebook.creator.ui.topic.AddTopicViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.TestServer

/** J21, J22: the creator's book and topic searches against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreatorSearchTest {

    init {
        TestServer.use()
        if (toastHandler == null) toastHandler = MessageHandler()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun typedTopicIsOfferedFirstAndFixedTopicsAreNotSelectable() {
        val viewModel = AddTopicViewModel()
        viewModel.searchTopics(false, "书评心得")
        waitFor { viewModel.searchResult.value != null }
        val typed = viewModel.searchResult.value!!.data.first()
        assertEquals("书评心得", typed.topic_name)
        assertEquals(-1, typed.topic_type)

        viewModel.searchResult.value = null
        viewModel.searchTopics(true, "书评")
        waitFor { viewModel.searchResult.value != null }
        val fixed = viewModel.searchResult.value!!.data.single { it.topic_name == "书评" }
        assertFalse(fixed.editable())
    }

    @Test
    fun bookSearchListsMatches() {
        val viewModel = AddBookViewModel()
        viewModel.loadBooks(1, false, "雾港")
        waitFor { viewModel.books.value!!.isNotEmpty() }
        val book = viewModel.books.value!!.single() as BookBean
        assertEquals(1L, book.id)
        assertEquals(1, viewModel.currentPage)
    }
}
