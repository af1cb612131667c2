/*
 * Lets a fragment or activity scan codes. createScanQRCode registers a contract that turns
 * ScanActivity's result into a ScanResult for the callback. launchBookScan then starts
 * ScanActivity through that launcher. Registration has to come first, because launchBookScan can
 * only use a launcher it is given.
 */
package love.freebook.book.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import love.freebook.book.ui.capture.ScanActivity
import love.freebook.common.bean.scan.ScanResult
import love.freebook.common.router.provider.BookProvider

/**
 * 扫码入口：打开 ScanActivity，把它返回的 "book" 结果（书或网址）交回调用方；
 * 取消或无结果时交回一个空的 ScanResult。
 */
@Route(path = "/book/provider")
class BookProviderImpl : BookProvider {

    override fun init(context: Context?) {
    }

    override fun launchBookScan(
        fragmentOrActivity: ActivityResultCaller,
        scanQRCodeCreate: ActivityResultLauncher<Intent?>,
        onlyBook: Boolean
    ) {
        // A fragment is not a Context, so its own context is used; any other caller is cast to
        // Context.
        val context = (fragmentOrActivity as? Fragment)?.requireContext() ?: fragmentOrActivity as Context
        scanQRCodeCreate.launch(Intent(context, ScanActivity::class.java).putExtra("onlyBook", onlyBook))
    }

    override fun createScanQRCode(
        fragmentOrActivity: ActivityResultCaller,
        callback: ActivityResultCallback<ScanResult>
    ): ActivityResultLauncher<Intent?> {
        return fragmentOrActivity.registerForActivityResult(ScanContract, callback)
    }

    private object ScanContract : ActivityResultContract<Intent?, ScanResult>() {

        override fun createIntent(context: Context, input: Intent?) =
            input ?: Intent(context, ScanActivity::class.java)

        /**
         * A result other than RESULT_OK, a missing intent, or no ScanResult under "book" all give
         * ScanResult(null, null), so the callback never receives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ScanResult =
            intent?.takeIf { resultCode == Activity.RESULT_OK }?.getSerializableExtra("book") as? ScanResult
                ?: ScanResult(null, null)
    }
}
