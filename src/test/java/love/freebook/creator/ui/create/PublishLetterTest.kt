/*
 * Exercises letter creation end to end under Robolectric with native graphics and TestServer. The
 * first test taps the main screen's create button while logged out and logs in on the login screen
 * it opens. It then reopens the create dialog once per letter type and checks the creator Intent
 * each item starts. The second test logs in through LoginApi, opens a book page by ARouter route,
 * starts the creator from it, attaches an image, publishes, and finds the letter both on the page
 * and on the server. Helpers build recorded Intents into activities and poll the view tree with
 * awaitMain.
 */
package love.freebook.creator.ui.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.login.api.LoginApi
import app.book.review.BookReviewFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import love.freebook.book.api.ApiService
import love.freebook.common.bean.letter.LetterType
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.util.defaultSharedPreference
import love.freebook.creator.dialog.LetterCreateDialog
import love.freebook.login.ui.LoginActivity
import love.freebook.reader.ui.main.MainActivity
import app.ui.databinding.TripleItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.TestServer
import testing.awaitMain
import testing.nextStartedActivity
import java.io.File

/** The main screen's create button (login, then the three letter types); a review written from a book's page is published and shows there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PublishLetterTest {

    /**
     * Each test instance holds its own handle, which is used to read the SMS code sent to a
     * number.
     */
    private val server = TestServer.use()

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Flattens the view tree depth first, root before children, so text can be searched across the
     * whole window.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns the first shown TextView whose text matches exactly, or null once waitMillis has
     * passed. A wait of 0 is used where the label is expected to be absent.
     */
    private fun textView(activity: Activity, text: String, waitMillis: Long = 5000) = awaitMain(waitMillis) {
        views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
    }

    /**
     * Returns the LetterCreateDialog among the activity's fragments once it is resumed, so the
     * dialog's items are clicked only after that.
     */
    private fun dialogOf(main: FragmentActivity) =
        awaitMain { main.supportFragmentManager.fragments.filterIsInstance<LetterCreateDialog>().firstOrNull()?.takeIf { it.isResumed } }

    @Test
    fun createButtonAsksLoginThenOffersThreeTypes() {
        loginProvider.logout() // the user table outlives an earlier test of the run
        awaitMain { (!loginProvider.isLoggedIn()).takeIf { it } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.imageView.performClick()
        val login = start(nextStartedActivity()!!) as LoginActivity
        val tel = "13800000002"
        // The test waits for the login button's click listener to be attached before it types
        // anything.
        awaitMain { login.binding.loginButton.takeIf { it.hasOnClickListeners() } }
        // The fields are used against their names here. codeInput takes the phone number and
        // loginButton triggers the SMS. Then phoneInput takes the code and sendCodeButton logs in.
        login.binding.codeInput.setText(tel)
        awaitMain { login.binding.loginButton.takeIf { it.isEnabled } }!!.performClick()
        login.binding.phoneInput.setText(awaitMain { server.lastSmsCode(tel) }!!)
        // A block that always returns null makes awaitMain simply wait 600 ms before the next
        // click.
        awaitMain(600) { null }
        awaitMain { login.binding.sendCodeButton.takeIf { it.isEnabled } }!!.performClick()

        var other: Intent? = null
        // index selects the dialog's first, second or third item and lines up with the expected
        // LetterType. After the first pass, the dialog is reopened by clicking the create button
        // again.
        for ((index, type) in listOf(LetterType.OTHER, LetterType.BOOK_REVIEW, LetterType.BOOK_NOTE).withIndex()) {
            if (index > 0) {
                awaitMain(600) { null }
                main.binding.imageView.performClick()
            }
            val dialog = dialogOf(main)!!
            val items = (dialog.binding as TripleItemBinding).run { listOf(firstItemBinding, secondItemBinding, thirdItemBinding) }
            items[index].root.performClick()
            // Only the Intent is checked inside the loop, and the OTHER one is kept so it can be
            // started after the loop.
            val creator = nextStartedActivity()!!
            assertEquals(LetterCreatorActivity::class.java.name, creator.component!!.className)
            assertEquals(type, creator.getSerializableExtra("letterType"))
            if (index == 0) other = creator
            // Each item click has to close the dialog before the next round opens a new one.
            assertNotNull(awaitMain { main.supportFragmentManager.fragments.none { it is LetterCreateDialog }.takeIf { it } })
        }
        // An 其他 letter shows its topics and no 推荐 / 不推荐 tabs; the image and topic buttons say what they do.
        val creator = start(other!!) as LetterCreatorActivity
        // Flushes pending data bindings so values bound from the view model reach the views before
        // the visibility checks.
        creator.binding.executePendingBindings()
        assertTrue(creator.binding.tagLayout.isShown)
        assertNull(textView(creator, "推荐", 0))
        assertEquals(listOf("添加图片", "添加话题"), listOf(creator.binding.imageButton, creator.binding.addTopicButton).map { it.text.toString() })
    }

    private fun login(tel: String) = runBlocking {
        val api = retrofit.create(LoginApi::class.java)
        requestHttp { api.sendSms(tel, "login") }
        defaultSharedPreference.saveToken(requestHttp { api.telLogin(tel, server.lastSmsCode(tel)!!) }.data.token)
        loginProvider.saveUser(requestHttp { api.getUserInfo() }.data!!)
    }

    @Test
    fun reviewFromBookPageIsPublishedWithAnImageAndShowsThere() {
        login("13800000003")
        awaitMain { loginProvider.isLoggedIn().takeIf { it } }
        // ARouter's navigation is recorded as a started Intent, which start then builds into the
        // book page activity.
        ARouter.getInstance().build("/book/detail").withLong("id", 3).navigation()
        val detail = start(nextStartedActivity()!!)
        // 推荐 on the book's header opens a recommending review with the book set.
        awaitMain { detail.findViewById<View>(love.freebook.book.R.id.starFans)?.takeIf { it.isShown } }!!.performClick()
        val creator = start(nextStartedActivity()!!) as LetterCreatorActivity
        // The creator opened from the book page already has book 3 set, and the second of its two
        // tab labels is found as shown text.
        assertEquals(3L, creator.viewModel.book.get()!!.id)
        assertNotNull(textView(creator, "不推荐"))
        // The book page's reviews tab, at the foot of its list, is shown.
        val recycler = detail.findViewById<RecyclerView>(love.freebook.book.R.id.recycler)
        // Scrolling to the last item brings the tab hosted by BookReviewFragment into view, and
        // the published letter later appears there.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        assertNotNull(awaitMain { (detail as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is BookReviewFragment } })

        // Writes a small real PNG to the cache so the picked media points at an existing file with
        // its true size.
        val picked = File(creator.cacheDir, "pick.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // pendingResult is set before the image button is clicked so that the button's pick
        // returns this file.
        PictureSelector.pendingResult = listOf(LocalMedia().apply { path = picked.path; mimeType = "image/png"; width = 40; height = 30 })
        creator.binding.imageButton.performClick()
        // One entry in items means the image was added.
        awaitMain { creator.viewModel.items.value!!.takeIf { it.size == 1 } }!!
        // Blank content is refused.
        // The binding's titleInput is the content box (the names are the binding's).
        creator.binding.titleInput.setText("   ")
        creator.binding.publishButton.performClick()
        // A refused publish gives nothing to wait for, so the test waits a fixed 700 ms and checks
        // the screen is still open.
        awaitMain(700) { null }
        assertFalse(creator.isFinishing)

        creator.binding.titleInput.setText("雾里看书，一页一页。")
        creator.binding.publishButton.performClick()
        // Publishing is allowed up to 15 s before the creator is expected to finish.
        assertTrue(awaitMain(15_000) { creator.isFinishing.takeIf { it } } == true)
        assertNotNull(textView(detail, "雾里看书，一页一页。", 10_000))
        // Fetches book 3's letters from the server and finds the new one by its content, then
        // checks it has one image and the single linked book.
        val letter = runBlocking {
            requestHttp { retrofit.create(ApiService::class.java).getLetters(3, 1, "create_time", 1, 1, "book", 20) }.data
        }.data.first { it.content == "雾里看书，一页一页。" }
        assertEquals(1, letter.contentImage!!.size)
        assertEquals(3L, letter.book!!.single().id)
    }
}
