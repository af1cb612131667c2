/*
 * Opens image previews under Robolectric with native graphics. The first test logs in and creates
 * a letter with two images. It opens the letter's detail screen, taps the banner page holding the
 * second image, and checks that the preview opens at index 1 showing 2/2. It then rewrites the
 * shared ImagePreview.Holder instance with one image and the option flag on, builds a second
 * preview, and checks that save writes a file to DCIM. The second test feeds raw touch events to a
 * page's FingerDragHelper, expecting a short drag to spring back and a long one to finish the
 * activity.
 */
package love.freebook.core.media.picpreview.view

import android.app.Activity
import android.view.ViewGroup
import app.creator.api.CreatorApi
import app.login.api.LoginApi
import com.alibaba.android.arouter.launcher.ARouter
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.util.defaultSharedPreference
import testing.awaitMain
import testing.nextStartedActivity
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
import org.robolectric.annotation.GraphicsMode
import testing.TestServer
import java.io.File

/** The preview opens on the tapped one of two images and saves the shown image to the gallery. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePreviewTest {

    private val server = TestServer.use()

    init {
        if (toastHandler == null) toastHandler = MessageHandler()
    }

    /**
     * Returns the condition's final value after at most 15 000 ms instead of failing itself, so
     * the caller asserts on it. Each pass idles the main looper and sleeps 20 ms.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Flattens the view tree depth first, each view before its children, so the banner is found
     * however deeply the layout nests it.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun opensOnTappedLetterImageAndSavesIt() {
        val tel = "13800000001"
        val postId = runBlocking {
            val api = retrofit.create(LoginApi::class.java)
            requestHttp { api.sendSms(tel, "login") }
            defaultSharedPreference.saveToken(requestHttp { api.telLogin(tel, server.lastSmsCode(tel)!!) }.data.token)
            requestHttp {
                retrofit.create(CreatorApi::class.java)
                    .addPost(9, "", "两张图", "[]", "[\"image/cover/1.png\",\"image/cover/2.png\"]", "[]")
            }.data.postId
        }
        ARouter.getInstance().build("/letter/detail/normal/activity").withLong("id", postId).navigation()
        val intent = nextStartedActivity()!!
        @Suppress("UNCHECKED_CAST")
        val letter = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // Waits until a Banner exists and reports realCount 2, so both images of the new post are
        // in its adapter.
        val banner = awaitMain { views(letter.window.decorView).filterIsInstance<Banner<*, *>>().firstOrNull()?.takeIf { it.realCount == 2 } }!!
        // The asserts below expect that clicking adapter position 2 opens the preview on index 1,
        // the second image; the banner's adapter positions therefore differ from image indexes.
        banner.setCurrentItem(2, false)
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        awaitMain { pages.findViewHolderForAdapterPosition(2) }!!.itemView.performClick()

        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, nextStartedActivity()!!).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, preview.pager.currentItem)
        assertEquals("2/2", preview.findViewById<TextView>(R.id.previewIndicator).text.toString())

        // The letter's preview has its save option off; with the option on, save writes the shown image.
        assertEquals(View.GONE, preview.findViewById<View>(R.id.previewSave).visibility)
        // Reuses the second image's origin url. The expected file name is IMG_ followed by the
        // url's hashCode in hex and .jpg, so the test can predict where save writes.
        val url = ImagePreview.Holder.instance.imageInfoList!![1].originUrl
        ImagePreview.Holder.instance.apply { imageInfoList = listOf(ImageInfo(url, url)); index = 0; optionEnabled = true }
        // A newly built activity reads the rewritten Holder, so its save button reflects
        // optionEnabled.
        Robolectric.buildActivity(ImagePreviewActivity::class.java).setup().get().findViewById<View>(R.id.previewSave).performClick()
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "IMG_" + Integer.toHexString(url.hashCode()) + ".jpg")
        assertTrue(waitFor { saved.length() > 0 })
    }

    /**
     * Sends a down at y 100, a move to toY and an up at toY, then gives the main looper 500 ms for
     * the release animation. For example, toY 300 is a 200 px drag, and the page must return to
     * offset 0. toY 700 is a 600 px drag, and the activity must finish.
     */
    private fun drag(page: FingerDragHelper, toY: Float) {
        page.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 100f, 0))
        page.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50f, toY, 0))
        page.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50f, toY, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun shortDragSpringsBackLongDragCloses() {
        val url = server.baseUrl() + "image/cover/3.png"
        // The Holder is set before the activity is built, because the activity reads its images
        // and index from it.
        ImagePreview.Holder.instance.apply { imageInfoList = listOf(ImageInfo(url, url)); index = 0 }
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The ViewPager2's first child is its RecyclerView, and the item view at position 0 is the
        // FingerDragHelper that handles the drag.
        val recycler = activity.pager.getChildAt(0) as RecyclerView
        val page = recycler.findViewHolderForAdapterPosition(0)!!.itemView as FingerDragHelper

        drag(page, 300f)
        assertEquals(0f, page.dragOffset)
        assertFalse(activity.isFinishing)

        drag(page, 700f)
        assertTrue(activity.isFinishing)
    }
}
