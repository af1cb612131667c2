/*
 * Turns share callbacks into toasts: one on success, another on error, and nothing on cancel.
 */
package love.freebook.common.handler

import app.core.postToast
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import java.util.HashMap

class ShareActionListener : PlatformActionListener {
    /**
     * The platform, action and result map are not read, so every completion shows the same toast.
     */
    override fun onComplete(platform: Platform?, action: Int, res: HashMap<String, Any>?) {
        postToast("分享成功")
    }

    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
        postToast("分享失败")
    }

    override fun onCancel(platform: Platform?, action: Int) {

    }
}
