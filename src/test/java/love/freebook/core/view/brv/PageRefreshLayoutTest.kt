/*
 * Inflates a real PageRefreshLayout inside a Robolectric activity, wires it to a BindingAdapter
 * and the app-wide refresh header, footer and state layouts, and drives it by calling refresh,
 * onLoadMore and addData directly. The refresh block only records the page index it is asked for,
 * so no network is involved; the test acts as the server by handing addData a Rows page. The
 * checks follow index, isNoMoreData, the adapter's models and the StateLayout status across those
 * calls, and PageStateApplier supplies the error state.
 */
package love.freebook.core.view.brv

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ProviderOne
import app.common.ProviderThree
import app.common.ProviderTwo
import app.image.PageStateApplier
import app.state.PageState
import app.ui.pagelist.BaseItemFactory
import app.widget.common.AdapterConfig
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import love.freebook.core.net.response.ApiListData
import love.freebook.core.view.statelayout.Status
import love.freebook.reader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/**
 * Paging through PageRefreshLayout, BindingAdapter and StateLayout, set up as App sets them up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageRefreshLayoutTest {

    /** A list page holding every row up to its own page, as the view models merge them. */
    class Rows(override var data: MutableList<String>, page: Int, lastPage: Int) : ApiListData<String>() {
        /**
         * ApiListData gets no constructor arguments, so page and pagecount are set afterwards.
         * pagecount is the last page, and in these tests a page equal to lastPage is the case that
         * ends loading.
         */
        init {
            this.page = page
            pagecount = lastPage
        }
    }

    private lateinit var layout: PageRefreshLayout
    private lateinit var adapter: BindingAdapter
    /**
     * Records every index the refresh block is called with, in order, and the tests assert on it
     * in place of real requests.
     */
    private val requested = mutableListOf<Int>()

    @Before
    fun setUp() {
        // SmartRefreshLayout's default creators are static, so they are set before the layout is
        // inflated below, letting the inflated layout pick them up.
        SmartRefreshLayout.setDefaultRefreshInitializer(ProviderOne.INSTANCE)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(ProviderThree.INSTANCE)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(ProviderTwo.INSTANCE)
        // AdapterConfig is global state. The empty and error layouts set here are the ones the
        // EMPTY and ERROR tests later search by view id.
        AdapterConfig.headerViewType = R.layout.header_layout
        AdapterConfig.footerViewType = R.layout.footer_layout
        AdapterConfig.defaultEmptyLayout = R.layout.common_empty
        AdapterConfig.defaultErrorLayout = R.layout.error_home_layout
        AdapterConfig.itemIds = listOf(R.id.empty_text, R.id.error_text)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        layout = LayoutInflater.from(activity).inflate(R.layout.home_fragment_recommend, null) as PageRefreshLayout
        activity.setContentView(layout)
        val list = layout.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(activity)
        adapter = BindingAdapter()
        // Strings are bound to a plain layout. Rows are only counted and never inspected, so how
        // they look does not matter.
        adapter.addType<String>(BaseItemFactory<String, ViewDataBinding>(activity, R.layout.common_empty))
        list.adapter = adapter
        // Inside the block, index is the page about to be loaded: 1 after refresh, then 2 once
        // page 1 has arrived.
        layout.onRefresh { requested.add(index) }
        // Drains the main looper so posted view work finishes before any test runs.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun contentIsWrappedInAStateLayout() {
        val list = layout.findViewById<RecyclerView>(R.id.recyclerView)
        assertSame(layout.stateLayout, list.parent)
    }

    @Test
    fun pagesMoveTheIndexAndTheLastPageEndsLoading() {
        layout.refresh()
        assertEquals(listOf(1), requested)

        // This is page 1 of 2, so index moves to 2 and isNoMoreData stays false.
        layout.addData(Rows(mutableListOf("a", "b"), 1, 2))
        assertEquals(listOf<Any?>("a", "b"), adapter.models)
        assertEquals(2, layout.index)
        assertFalse(layout.isNoMoreData)
        assertEquals(Status.CONTENT, layout.stateLayout!!.status)

        // Loading more runs the refresh block with the next index when no load-more block is set.
        layout.onLoadMore(layout)
        assertEquals(listOf(1, 2), requested)
        // Rows holds every row up to its page, so page 2 carries a, b and c. itemCount 3 shows the
        // rows were not appended twice, and page 2 of 2 sets isNoMoreData.
        layout.addData(Rows(mutableListOf("a", "b", "c"), 2, 2))
        assertEquals(3, adapter.itemCount)
        assertEquals(3, layout.index)
        assertTrue(layout.isNoMoreData)

        // A refresh starts again from the first page and replaces the rows.
        layout.refresh()
        assertEquals(1, requested.last())
        // Page 1 of 3 after a refresh replaces the models with d and clears the no-more-data flag
        // left by the earlier last page.
        layout.addData(Rows(mutableListOf("d"), 1, 3))
        assertEquals(listOf<Any?>("d"), adapter.models)
        assertFalse(layout.isNoMoreData)
    }

    @Test
    fun emptyFirstPageShowsTheEmptyLayout() {
        // An empty list on page 1 switches the StateLayout to EMPTY and hides the RecyclerView,
        // instead of showing zero rows.
        layout.addData(Rows(mutableListOf(), 1, 1))
        val state = layout.stateLayout!!
        assertEquals(Status.EMPTY, state.status)
        val empty = state.findViewById<TextView>(R.id.empty_text)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, layout.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun errorBeforeAnyContentShowsTheErrorLayoutWithItsMessage() {
        // This ERROR state is applied before any rows are added, so the error layout is shown and
        // its text view holds the expected message.
        PageStateApplier.applyState(layout, PageState(Status.ERROR, true, null, false))
        val state = layout.stateLayout!!
        assertEquals(Status.ERROR, state.status)
        assertEquals("页面找不到了", state.findViewById<TextView>(R.id.error_text).text.toString())

        // Once content is shown, a later error that is not forced keeps the rows.
        layout.addData(Rows(mutableListOf("a"), 1, 1))
        PageStateApplier.applyState(layout, PageState(Status.ERROR, true, null, false))
        assertEquals(Status.CONTENT, state.status)
    }
}
