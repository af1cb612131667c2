package love.freebook.creator.ui.create

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core.toastHandler
import app.core.util.ActivityStack
import app.core.util.toast.MessageHandler
import app.login.api.LoginApi
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import love.freebook.book.api.ApiService
import love.freebook.common.bean.book.BookBean
import love.freebook.common.bean.letter.LetterType
import love.freebook.common.bean.topic.TopicBean
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.util.defaultSharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** J20: a book review with an image, a book and two topics is uploaded and published, then shows on the book's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PublishLetterTest {

    private val server = TestServer.use()

    init {
        if (toastHandler == null) toastHandler = MessageHandler()
    }

    private fun login(tel: String) = runBlocking {
        val api = retrofit.create(LoginApi::class.java)
        requestHttp { api.sendSms(tel, "login") }
        defaultSharedPreference.saveToken(requestHttp { api.telLogin(tel, server.lastSmsCode(tel)) }.data.token)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun publishReviewWithImageBookAndTopics() {
        login("13800000003")
        // The upload reads the picked file through the top activity.
        ActivityStack.activities.addLast(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        val picked = File.createTempFile("pick", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val viewModel = LetterCreatorViewModel().apply {
            letterType = LetterType.BOOK_REVIEW
            recommendCount.set(1)
            book.set(BookBean(id = 3))
            content.set("雾里看书，一页一页。")
            topics.value!!.addAll(listOf(TopicBean("书评").apply { topic_type = 2 }, TopicBean("每日一读")))
            items.value!!.add(LocalMedia().apply { path = picked.path; mimeType = "image/png"; width = 40; height = 30 })
        }
        assertTrue(viewModel.isPublishable())

        val upload = ImageUploadViewModel()
        var published = false
        upload.callback = { status, images ->
            assertEquals(ImageUploadViewModel.Status.SUCCESS, status)
            viewModel.publish(images) { published = true }
        }
        upload.setImages(viewModel.items.value!!)
        waitFor { published }
        assertTrue(published)

        val reviews = runBlocking {
            requestHttp { retrofit.create(ApiService::class.java).getLetters(3, 1, "create_time", 1, 1, "book", 20) }.data
        }
        val letter = reviews.data.first { it.content == "雾里看书，一页一页。" }
        assertEquals(1, letter.contentImage!!.size)
        assertEquals(3L, letter.book!!.single().id)
        assertEquals(setOf("书评", "每日一读"), letter.topic!!.map { it.topic_name }.toSet())
    }

    @Test
    fun blankOrOverlongContentIsRefused() {
        val viewModel = LetterCreatorViewModel()
        viewModel.content.set("   ")
        assertFalse(viewModel.isPublishable())
        viewModel.content.set("字".repeat(2001))
        assertFalse(viewModel.isPublishable())
        viewModel.content.set("字".repeat(2000))
        assertTrue(viewModel.isPublishable())
        // A review also needs a rating and a book.
        viewModel.letterType = LetterType.BOOK_REVIEW
        viewModel.recommendCount.set(1)
        assertTrue(viewModel.isBookMissing())
        assertFalse(viewModel.isPublishable())
    }
}
