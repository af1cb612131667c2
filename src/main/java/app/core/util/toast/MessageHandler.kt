/*
 * Shows toasts on the main looper. showToast uses the foreground activity as its context, falls
 * back to the application, and does nothing when it has no context or no style.
 */
package app.core.util.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import android.widget.Toast
import app.core.util.toast.config.ToastStrategy
import app.core.util.toast.config.ToastStyle

/**
 * 在主线程显示Toast；postToast 发送 what = 1、obj = 文本 的消息
 */
class MessageHandler : Handler(Looper.getMainLooper()), ToastStrategy {
    var application: Application? = null
    var activityCallbacks: ActivityCallbacks? = null
    var style: ToastStyle<*>? = null

    override fun handleMessage(msg: Message) {
        if (msg.what == 1) {
            (msg.obj as? CharSequence)?.let { showToast(it) }
        }
    }

    @Suppress("DEPRECATION")
    override fun showToast(text: CharSequence) {
        val context = activityCallbacks?.foregroundActivity ?: application ?: return
        val style = style ?: return
        val view = style.createView(context)
        (view as? TextView ?: view.findViewById(android.R.id.message))?.text = text
        Toast(context).apply {
            this.view = view
            duration = Toast.LENGTH_SHORT
            setGravity(style.getGravity(), style.getXOffset(), style.getYOffset())
            setMargin(style.getHorizontalMargin(), style.getVerticalMargin())
        }.show()
    }
}
