package h.a.c.share

import android.view.View
import app.state.BaseDialogFragment

/**
 * Dialog with a fixed layout and no view binding work.
 */
class EmptyShareDialog : BaseDialogFragment() {

    override fun getLayoutId(): Int {
        // 布局资源 ID
        return 2131492921
    }

    /**
     * Nothing to wire up; the layout is shown as inflated.
     */
    override fun bindView(v: View) {

    }

}
