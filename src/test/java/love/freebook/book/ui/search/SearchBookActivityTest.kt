/*
 * Drives the book search screen end to end under Robolectric. The search helper routes to
 * /book/search through ARouter, builds whatever activity the router started, submits the query and
 * lets the main looper run past the debounce. One test expects a single result whose row opens
 * BookDetailActivity with the book's id. The other expects the search's empty text for a query
 * that matches nothing.
 */
package love.freebook.book.ui.search

import android.app.Activity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.book.binding.BookItemBinding
import com.alibaba.android.arouter.launcher.ARouter
import love.freebook.book.R
import love.freebook.book.ui.detail.BookDetailActivity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** The /book/search screen searches the catalogue as the user types; a result opens the book's page. */
@RunWith(RobolectricTestRunner::class)
class SearchBookActivityTest {

    /**
     * TestServer.use() runs before navigation, so the screen's first request already goes to the
     * test server. The activity is built from the intent's component class name instead of a fixed
     * class, so the test follows whatever the route maps to. setQuery with submit set to true
     * fires the query listener.
     */
    private fun search(query: String): Activity {
        TestServer.use()
        ARouter.getInstance().build("/book/search").navigation()
        val intent = nextStartedActivity()!!
        @Suppress("UNCHECKED_CAST")
        val search = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        search.findViewById<SearchView>(R.id.sv).setQuery(query, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the 500 ms debounce
        return search
    }

    @Test
    fun keywordListsBooksAndResultOpensDetail() {
        val search = search("雾港")
        val rv = search.findViewById<RecyclerView>(R.id.rv)
        // The count is checked only after the first row's holder exists, that is, after the result
        // list has been bound; until then the lambda yields null and awaitMain keeps waiting, for
        // up to 10 000 ms.
        val row = awaitMain(10_000) { rv.findViewHolderForAdapterPosition(0) }!!
        assertEquals(1, rv.adapter!!.itemCount)
        // The click goes to the binding's shadowLayout. The next started intent must target
        // BookDetailActivity with id 1, read with a default of 0 so that a missing extra fails the
        // check.
        DataBindingUtil.getBinding<BookItemBinding>(row.itemView)!!.shadowLayout.performClick()
        val detail = nextStartedActivity()!!
        assertEquals(BookDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(1L, detail.getLongExtra("id", 0))
    }

    @Test
    fun noMatchShowsTheSearchsEmptyText() {
        val search = search("无此书")
        // takeIf turns every state except "shown and holding the expected message" into null, so
        // the wait ends only when both hold.
        assertNotNull(awaitMain(10_000) { search.findViewById<TextView>(R.id.empty_text)?.takeIf { it.isShown && it.text.toString() == "没有找到相关图书" } })
    }
}
