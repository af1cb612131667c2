/*
 * Hosts the barcode scanner and turns a scanned code into a book search request. On success it
 * returns a ScanResult built from the url and book with RESULT_OK and finishes. On failure it
 * shows a toast and finishes. When it is started with the onlyBook extra set to true, a successful
 * search whose result is not a book is treated as unrecognised.
 */
package love.freebook.book.ui.capture

import android.app.Activity
import android.content.Intent
import android.view.View
import love.freebook.book.api.ApiService
import app.core.postToast
import com.gyf.immersionbar.ImmersionBar
import com.google.zxing.Result
import love.freebook.book.R
import love.freebook.common.bean.scan.ScanResult
import love.freebook.core.base.BaseActivity
import love.freebook.core.net.exception.ErrorType
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.view.NotchToolbar

class ScanActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ONLY_BOOK = "onlyBook"
    }

    /**
     * Defaults to false when the extra is absent, so any successful search result is accepted.
     */
    private val onlyBook by lazy { intent.getBooleanExtra(EXTRA_ONLY_BOOK, false) }

    override val layoutId3 = R.layout.book_activity_scan

    override fun bindView(view: View) {
        val toolbar = view.findViewById<NotchToolbar>(R.id.toolbar)
        toolbar.setNavigationBack(R.drawable.selector_toolbar_arrow_back)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor("#ffffffff")
                .navigationBarDarkIcon(true)
                .init()
    }

    // 搜索书本接口
    private val searchApi = retrofit.create(ApiService::class.java)

    /**
     * Suspends in the caller's coroutine until requestHttp returns. A successful response must
     * carry data, because data is asserted non-null with !!.
     */
    suspend fun requestSearchBook(result: Result) {
        val response = requestHttp { searchApi.searchBook(result.text) }
        if (response.isSuccess()) {
            val scanBean = response.data!!
            if (onlyBook && !scanBean.isBook()) {
                finishWithMessage(null)
            } else {
                val result = ScanResult(scanBean.url, scanBean.book)
                val intent = Intent().putExtra("book", result)
                setResult(Activity.RESULT_OK, intent)
                finish()
                finish()
            }
        }
        val exception = response.exception
        exception?.let {
            when (it.errorType) {
                ErrorType.API, ErrorType.NET -> {
                    finishWithMessage(it.message)
                }
                else -> {
                    finishWithMessage(null)
                }
            }
        }
    }

    /**
     * Falls back to the default unrecognised-code text when message is null, then closes the
     * scanner without setting a result.
     */
    private fun finishWithMessage(message: String?) {

        postToast(message ?: "未能识别")
        finish()
    }
}
