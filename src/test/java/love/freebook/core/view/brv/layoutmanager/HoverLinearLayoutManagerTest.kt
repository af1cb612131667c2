/*
 * Checks that HoverLinearLayoutManager with isHover on calls the adapter's elevationListener when
 * a row whose model returns true from isItemFlag starts and stops hovering. The list has one head
 * row, one Tabs row and sixty strings, and it is scrolled down and then back. The listener appends
 * each callback to events in order, so the test can assert on the exact attach and detach
 * sequence.
 */
package love.freebook.core.view.brv.layoutmanager

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.module.core.view.list.item.ItemFlag
import app.modules.core.view.brv.listener.ElevationChangeListener
import app.ui.pagelist.BaseItemFactory
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.reader.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HoverLinearLayoutManagerTest {

    /**
     * Its factory uses the same layout as the plain rows, so only isItemFlag sets this model
     * apart.
     */
    class Tabs : ItemFlag {
        override fun isItemFlag() = true
    }

    @Test
    fun flaggedRowHoversOnceScrolledPastAndStopsWhenBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        list.layoutManager = HoverLinearLayoutManager(activity, RecyclerView.VERTICAL, false).apply { isHover = true }
        val events = mutableListOf<String>()
        val adapter = BindingAdapter().apply {
            addType<String>(BaseItemFactory<String, ViewDataBinding>(activity, R.layout.common_empty))
            addType<Tabs>(BaseItemFactory<Tabs, ViewDataBinding>(activity, R.layout.common_empty))
            elevationListener = object : ElevationChangeListener {
                override fun onAttachHover(v: View) {
                    events.add("attach")
                }

                override fun onDetachHover(v: View) {
                    events.add("detach")
                }
            }
            // Tabs sits at position 1. Scrolling 1500 px down is expected to carry it past the top
            // so it hovers, and scrolling 3000 px back returns to the top, where hovering stops.
            setData(listOf<Any?>("head", Tabs()) + (1..60).map { "row $it" })
        }
        list.adapter = adapter
        // The main looper is idled after each scroll so layout passes and listener callbacks have
        // run before the check.
        shadowOf(Looper.getMainLooper()).idle()

        list.scrollBy(0, 1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("attach"), events)

        list.scrollBy(0, -3000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("attach", "detach"), events)
    }
}
