/*
 * Builds a padded, centered TextView and places the toast at the center of the screen.
 */
package app.core.util.toast.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import app.core.dpToPx
import app.core.util.toast.config.ToastStyle

/**
 * 默认样式：深色圆角背景上的白色文字
 */
class DefaultToastStyle : ToastStyle<TextView> {
    override fun createView(context: Context): TextView = TextView(context).apply {
        // This is the id MessageHandler searches for when a view is not itself a TextView.
        id = android.R.id.message
        setTextColor(Color.WHITE)
        textSize = 14f
        gravity = Gravity.CENTER
        setPadding(16.dpToPx, 10.dpToPx, 16.dpToPx, 10.dpToPx)
        background = GradientDrawable().apply {
            // Alpha 0xCC makes the black background 80% opaque.
            setColor(0xCC000000.toInt())
            cornerRadius = 8.dpToPx.toFloat()
        }
    }

    override fun getGravity(): Int = Gravity.CENTER
}
