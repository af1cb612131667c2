/*
 * start turns any intent into a running activity by building the class its component names, first
 * for the launcher intent and then for the intent recorded when agree is clicked. save draws a
 * view into an ARGB bitmap and writes it as PNG. Native graphics mode makes those bitmaps hold
 * real rendered pixels. The test waits until the nested recommend fragment's adapter has models,
 * pauses, saves the home screen and asserts that both card and letter rows are present.
 */
package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import home.databinding.HomeRecommendBinding
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.recommend.RecommendBean
import love.freebook.core.util.defaultPrefs
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.home.ui.recommend.HomeRecommendFragment
import love.freebook.reader.R
import love.freebook.reader.ui.PrivacyDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * 启动演示：起替身服务，按清单里的启动入口打开 App，经隐私弹窗进入首页；每到一屏存一张 PNG 到
 * target/tour/，并打印首页推荐流列出的内容。
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTour {

    /**
     * The path is relative to the working directory. It is created when the test instance is made,
     * and an existing folder is left as it is.
     */
    private val dir = File("target/tour").apply { mkdirs() }

    private fun save(view: View, name: String) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect.
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[tour] saved ${File(dir, "$name.png").path}")
    }

    /**
     * Robolectric only records startActivity calls. This builds the named class with that same
     * intent and drives it to resumed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): AppCompatActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get() as AppCompatActivity

    @Test
    fun launcherThroughPrivacyToHome() {
        println("[tour] stand-in server at ${TestServer.use().baseUrl()}")
        // Setting the flag to false makes the splash show the privacy dialog.
        defaultPrefs.edit().putBoolean("app_privacy_show", false).commit()
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is resolved from the manifest, so it is not named here.
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val privacy = awaitMain { splash.supportFragmentManager.findFragmentByTag("PrivacyDialog") as? PrivacyDialog }!!
        save(splash.window.decorView, "01-splash")
        save(privacy.dialog!!.window!!.decorView, "02-privacy-dialog")
        privacy.requireView().findViewById<View>(R.id.privacyAgree).performClick()

        // The agree click only recorded this intent; this call is what actually creates
        // MainActivity.
        val main = start(nextStartedActivity()!!)
        val feed = awaitMain {
            // The recommend fragment sits inside a child fragment manager, so each top-level
            // fragment's children are searched. The wait ends once the adapter holds at least one
            // model.
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HomeRecommendFragment>().firstOrNull()
                ?.let { (it.binding as HomeRecommendBinding).recyclerView }
                ?.takeIf { ((it.adapter as? BindingAdapter)?.modelCount ?: 0) > 0 }
        }!!
        // The check always returns null, so this just runs the main looper for about 500 ms before
        // the screenshot.
        awaitMain(500) { null }
        save(main.window.decorView, "03-home")
        val rows = (feed.adapter as BindingAdapter).models
        println("[tour] home page, recommend feed: ${rows.size} rows")
        // Rows of other types are printed with their toString.
        rows.forEach { row ->
            when (row) {
                is RecommendBean -> println("[tour]   card   ${row.title} — ${row.content}")
                is LetterBean -> println("[tour]   letter ${row.title ?: ""} ${row.content?.take(40) ?: ""}")
                else -> println("[tour]   $row")
            }
        }
        assertTrue(rows.any { it is LetterBean } && rows.any { it is RecommendBean })
        // findViewHolderForAdapterPosition gives null for a position that has not been laid out,
        // so this requires at least two rows on screen.
        assertTrue(feed.findViewHolderForAdapterPosition(1) is RecyclerView.ViewHolder)
    }
}
