/*
 * Robolectric tests of ScanActivity without a camera. codeImage draws a barcode into a bitmap with
 * ZXing, and scan feeds it to the CodeCaptureFragment's decodeImage, then pumps the main looper
 * until the activity finishes or ten seconds pass. Outcomes are read from the shadow activity's
 * result code and intent.
 */
package love.freebook.book.ui.capture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.core.toastHandler
import app.core.util.toast.MessageHandler
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import love.freebook.book.R
import love.freebook.common.bean.book.BookBean
import love.freebook.creator.ui.book.AddBookActivity
import testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.TestServer

/** A scanned ISBN barcode hands the book back; with onlyBook, a QR code of a web address is refused. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanActivityTest {

    init {
        TestServer.use()
        // toastHandler is shared, so one that is already installed is kept.
        if (toastHandler == null) toastHandler = MessageHandler()
    }

    private fun codeImage(text: String, format: BarcodeFormat): Bitmap {
        // Asks for 400 by 200; the bitmap is sized from the returned matrix, not from these
        // numbers.
        val matrix = MultiFormatWriter().encode(text, format, 400, 200)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        return bitmap
    }

    private fun scan(intent: Intent, text: String, format: BarcodeFormat): Activity {
        val activity = Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.scanFragment) as CodeCaptureFragment
        fragment.decodeImage(codeImage(text, format))
        val end = System.currentTimeMillis() + 10_000
        // Decoding results land on the main looper, so it is idled every 20 ms. A scan that never
        // finishes falls through after 10 s, and the test's assertions then fail.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun isbnScannedFromAddBookListsTheBook() {
        val addBook = Robolectric.buildActivity(AddBookActivity::class.java).setup().get()
        addBook.binding.titleView.performClick()
        // The title tap starts the scanner for a result; its intent is reused so the scanner gets
        // the same extras.
        val request = shadowOf(addBook).nextStartedActivityForResult
        val scanner = scan(request.intent, "9787530201374", BarcodeFormat.EAN_13)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // Delivers the scanner's result to AddBookActivity as the platform would.
        shadowOf(addBook).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        val books = awaitMain { addBook.viewModel.books.value!!.takeIf { it.isNotEmpty() } }!!
        // The server's book for this ISBN is the one with id 1.
        assertEquals(1L, (books.single() as BookBean).id)
    }

    @Test
    fun webAddressIsRefusedWhenOnlyBooksCount() {
        val intent = Intent(Intent.ACTION_VIEW).setClassName("love.freebook.reader", ScanActivity::class.java.name)
            .putExtra("onlyBook", true)
        val activity = scan(intent, "https://example.org/page", BarcodeFormat.QR_CODE)
        assertTrue(activity.isFinishing)
        // Once refused, the scan finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
