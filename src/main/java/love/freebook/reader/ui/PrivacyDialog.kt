/*
 * Dialog laid out at full screen width and content height. Its agree button only dismisses it, the
 * same as any other way of closing, so whatever records the answer must watch the dismissal.
 */
package love.freebook.reader.ui

import android.view.View
import android.view.Window
import android.view.WindowManager
import app.state.BaseDialogFragment
import love.freebook.reader.R

/**
 * 隐私政策弹窗：首次启动时显示，以任何方式关闭都视为同意（由 dismissListener 记录）
 */
class PrivacyDialog : BaseDialogFragment() {

    override fun getLayoutId() = R.layout.dialog_privacy

    override fun setDialogWindowSize(window: Window) {
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun bindView(v: View) {
        v.findViewById<View>(R.id.privacyAgree).setOnClickListener {
            dismissSafely()
        }
    }
}
