package love.freebook.core.media.picpreview.view

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.core.toastHandler
import app.core.util.toast.MessageHandler
import love.freebook.core.R
import love.freebook.core.media.picpreview.ImagePreview
import love.freebook.core.media.picpreview.bean.ImageInfo
import love.freebook.core.media.picpreview.view.helper.FingerDragHelper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.TestServer
import java.io.File

/** J47: the preview opens on the tapped one of two images and saves the shown image to the gallery. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePreviewTest {

    private val server = TestServer.use()

    init {
        if (toastHandler == null) toastHandler = MessageHandler()
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun opensOnTappedImageAndSavesIt() {
        val urls = listOf(server.baseUrl() + "image/cover/1.png", server.baseUrl() + "image/cover/2.png")
        ImagePreview.Holder.instance.apply {
            imageInfoList = urls.map { ImageInfo(it, it) }
            index = 1
            optionEnabled = true
        }
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.pager.currentItem)
        assertEquals("2/2", activity.findViewById<TextView>(R.id.previewIndicator).text.toString())

        activity.findViewById<View>(R.id.previewSave).performClick()
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "IMG_" + Integer.toHexString(urls[1].hashCode()) + ".jpg")
        assertTrue(waitFor { saved.length() > 0 })
    }

    private fun drag(page: FingerDragHelper, toY: Float) {
        page.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 100f, 0))
        page.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50f, toY, 0))
        page.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50f, toY, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun shortDragSpringsBackLongDragCloses() {
        val url = server.baseUrl() + "image/cover/3.png"
        ImagePreview.Holder.instance.apply { imageInfoList = listOf(ImageInfo(url, url)); index = 0 }
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = activity.pager.getChildAt(0) as RecyclerView
        val page = recycler.findViewHolderForAdapterPosition(0)!!.itemView as FingerDragHelper

        drag(page, 300f)
        assertEquals(0f, page.dragOffset)
        assertFalse(activity.isFinishing)

        drag(page, 700f)
        assertTrue(activity.isFinishing)
    }
}
