package app.lib.core.widget.zoom

/**
 * Scale rules of a zoomable view: the scale stays between [minScale] and [maxScale], and a double
 * tap toggles between the base scale and [doubleTapScale].
 */
class ScaleHelper(
    val minScale: Float = 1f,
    val doubleTapScale: Float = 2f,
    val maxScale: Float = 4f
) {

    /** The scale a pinch by [factor] leads to from [current], kept within the bounds. */
    fun clamp(current: Float, factor: Float): Float =
        (current * factor).coerceIn(minScale, maxScale)

    /** The scale a double tap at [current] leads to. */
    fun next(current: Float): Float =
        if (current > minScale + 0.01f) minScale else doubleTapScale

    /**
     * The 0.01 margin counts a scale just above minScale as the base scale, the same test next()
     * uses.
     */
    fun isBaseScale(current: Float): Boolean = current <= minScale + 0.01f
}
