/*
 * Only createView and getGravity must be implemented; the offsets and margins default to zero.
 */
package app.core.util.toast.config

import android.content.Context
import android.view.View

/**
 * Toast样式：创建视图、位置与边距
 */
interface ToastStyle<V : View> {
    fun createView(context: Context): V
    fun getGravity(): Int
    fun getXOffset(): Int = 0
    fun getYOffset(): Int = 0
    fun getHorizontalMargin(): Float = 0f
    fun getVerticalMargin(): Float = 0f
}
