/*
 * Shows the loading layout, binds nothing, and keeps every base dialog default.
 */
package h.a.c.share

import android.view.View
import app.state.BaseDialogFragment
import love.freebook.reader.R

class EmptyShareDialog : BaseDialogFragment() {

    override fun getLayoutId(): Int {
        // 布局资源 ID
        return R.layout.common_dialog_loading
    }

    override fun bindView(v: View) {

    }

}
