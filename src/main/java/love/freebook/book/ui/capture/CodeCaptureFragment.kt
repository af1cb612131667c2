/*
 * Forwards each decoded barcode to the hosting ScanActivity's book search, and ignores further
 * results while canSearch is false, which lasts through the search and one second after it.
 */
package love.freebook.book.ui.capture

import androidx.lifecycle.lifecycleScope
import com.google.zxing.Result
import com.king.zxing.CaptureFragment
import kotlinx.coroutines.launch

class CodeCaptureFragment : CaptureFragment() {

    private var canSearch = true

    override fun onScanResultCallback(result: Result?): Boolean {

        if (null != result && canSearch) {
            viewLifecycleOwner.lifecycleScope.launch {
                canSearch = false
                (activity as? ScanActivity)?.let { activity ->
                    activity.requestSearchBook(result)
                    if (!activity.isFinishing) {
                        // If the activity is finishing, no re-enable is posted, so canSearch stays
                        // false and any later results are ignored.
                        view?.postDelayed({ canSearch = true }, 1000L)
                    }
                }
            }
        }

        return true
    }
}
