/*
 * Factory object that returns a new ScaleHelper on every invocation.
 */
package love.freebook.core.view.zoom

import app.lib.core.widget.zoom.ScaleHelper

import kotlin.jvm.functions.Function0

object ZoomLayoutScaleHelper : Function0<ScaleHelper> {

    override fun invoke() = ScaleHelper()
}
