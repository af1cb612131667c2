/*
 * Supplies a new AccelerateInterpolator each time this zero-argument function object is invoked.
 */
package love.freebook.core.view.zoom

import android.view.animation.AccelerateInterpolator

import kotlin.jvm.functions.Function0

object ZoomLayoutAccelerateInterpolator : Function0<AccelerateInterpolator> {

    override fun invoke() = AccelerateInterpolator()
}
