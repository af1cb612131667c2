/*
 * Supplies a new DecelerateInterpolator per invocation, for use wherever a zero-argument factory
 * is expected.
 */
package love.freebook.core.view.zoom

import android.view.animation.DecelerateInterpolator

import kotlin.jvm.functions.Function0

object ZoomLayoutDecelerateInterpolator : Function0<DecelerateInterpolator> {

    override fun invoke() = DecelerateInterpolator()
}
