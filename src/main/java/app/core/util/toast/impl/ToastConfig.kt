/*
 * Wraps another style but replaces its placement. The view comes from that style, or from a new
 * DefaultToastStyle when none is given; the gravity, offsets and margins always come from the
 * constructor.
 */
package app.core.util.toast.impl

import android.content.Context
import android.view.View
import app.core.util.toast.config.ToastStyle

/**
 * 在已有样式上改写位置与边距
 */
class ToastConfig(
    private val style: ToastStyle<*>?,
    private val gravity: Int,
    private val xOffset: Int,
    private val yOffset: Int,
    private val horizontalMargin: Float,
    private val verticalMargin: Float,
) : ToastStyle<View> {
    override fun createView(context: Context): View = (style ?: DefaultToastStyle()).createView(context)
    override fun getGravity() = gravity
    override fun getXOffset() = xOffset
    override fun getYOffset() = yOffset
    override fun getHorizontalMargin() = horizontalMargin
    override fun getVerticalMargin() = verticalMargin
}
