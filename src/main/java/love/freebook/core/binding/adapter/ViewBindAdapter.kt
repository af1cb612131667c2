/*
 * Configures Views through static helpers: a debounced click listener, a visibility picked from
 * two flags, and a generated background. setViewBackground calls createGradientDrawable once for
 * each look it needs, turning color values and dp sizes into rounded rectangles. It wraps them in
 * a StateListDrawable only when a selected or pressed color is supplied.
 */
package love.freebook.core.binding.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import app.core.dpToPx
import app.core.dpToPxFloat
import app.core.util.DebouncedClickListener
import java.util.concurrent.TimeUnit

object ViewBindAdapter {
    /**
     * A null listener sets nothing, so any listener already on the view stays; otherwise clicks go
     * through a DebouncedClickListener built with a 500 ms window.
     */
    @JvmStatic
    fun setThrottleClick(view: View, listener: View.OnClickListener?) {
        listener?.let {
            view.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
                listener.onClick(view)
            })
        }
    }


    /**
     * visibity is checked first and wins: whenever it is true the view is GONE, and invisibity
     * gives INVISIBLE only when visibity is false.
     */
    @JvmStatic
    fun setVisibilityState(view: View, visibity: Boolean, invisibity: Boolean) {
        view.visibility =
            when {
                visibity -> View.GONE
                invisibity -> View.INVISIBLE
                else -> View.VISIBLE
            }
    }

    @JvmStatic
    fun setViewBackground(
        view: View,
        strokeColor: Any?,
        selectedStrokeColor: Any?,
        disableStrokeColor: Any?,
        strokeWidth: Float,
        fillColor: Any?,
        selectedFillColor: Any?,
        pressedFillColor: Any?,
        allcorner: Float,
        topLeftCorner: Float,
        topRightCorner:Float,
        bottomLeftCorner:Float,
        bottomRightCorner:Float,
    )
    {
        var drawable: Drawable
        if(selectedStrokeColor == null &&  selectedFillColor == null && pressedFillColor == null ) {
            drawable = createGradientDrawable(strokeColor,strokeWidth,fillColor,allcorner,topLeftCorner,topRightCorner,bottomLeftCorner,bottomRightCorner)
        }
        else {
            // StateListDrawable uses the first added entry whose states match. A view that is both
            // selected and pressed therefore shows the selected look, and the empty state set
            // added last is the fallback for every other state.
            drawable = StateListDrawable()
            // 设置选中状态时的背景
            if (selectedStrokeColor != null ||  selectedFillColor != null) {
                // Only the selected colors are used here, so a missing selectedStrokeColor means
                // no border and a missing selectedFillColor means no fill in this state, whatever
                // the default colors are.
                val selectedDrawable = createGradientDrawable(selectedStrokeColor,strokeWidth,selectedFillColor,allcorner,topLeftCorner,topRightCorner,bottomLeftCorner,bottomRightCorner)
                drawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
            }

            // 设置按下状态时的背景
            if (pressedFillColor != null) {
                // Passing a null stroke color means the pressed look never has a border.
                val pressedDrawable = createGradientDrawable(null,strokeWidth,pressedFillColor,allcorner,topLeftCorner,topRightCorner,bottomLeftCorner,bottomRightCorner)
                drawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            }

            // 默认状态下的背景
            val defaultDrawable = createGradientDrawable(strokeColor,strokeWidth,fillColor,allcorner,topLeftCorner,topRightCorner,bottomLeftCorner,bottomRightCorner)
            drawable.addState(intArrayOf(), defaultDrawable)
        }
        // 将背景应用到当前View上
        view.background = drawable
    }

    /**
     * Each color may be an Int ARGB value, a Long truncated to Int, or any object whose toString
     * goes to Color.parseColor, such as "#FF0000"; text it cannot parse throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun createGradientDrawable(_strokeColor: Any?, strokeWidth: Float, _fillColor: Any?, allcorner: Float, topLeftCorner: Float, topRightCorner: Float, bottomLeftCorner: Float, bottomRightCorner: Float): GradientDrawable {
        var  strokeColor: Int = 0
        var  fillColor: Int = 0
        var bHasStroke = false
        var bHasFill = false
        var bHasCorner = false
        var drawable = GradientDrawable()
        val orientation = GradientDrawable.Orientation.TOP_BOTTOM

        // A border needs both a positive width and a non-null color.
        if(strokeWidth > 0 && _strokeColor != null ){
            bHasStroke = true
            strokeColor = if(_strokeColor is Int){
                _strokeColor
            }
            else if(_strokeColor is Long){
                _strokeColor.toInt()
            }
            else {
                Color.parseColor(_strokeColor.toString())
            }
        }

        if(_fillColor != null ){
            bHasFill = true
            fillColor = if(_fillColor is Int){
                _fillColor
            }
            else if(_fillColor is Long){
                _fillColor.toInt()
            }
            else {
                Color.parseColor(_fillColor.toString())
            }
        }

        var allCorner:Float = 0f
        var topLeftRadius:Float = 0f
        var topRightRadius:Float = 0f
        var bottomLeftRadius:Float = 0f
        var bottomRightRadius:Float = 0f

        // allcorner seeds all four radii, then each positive per-corner value overrides its own
        // corner; zero or negative values are ignored. With allcorner 8 and bottomRightCorner 2,
        // bottom-right gets dpToPxFloat(2) and the other three get dpToPxFloat(8).
        if(allcorner >0 ){
            bHasCorner = true
            allCorner = dpToPxFloat(allcorner)
            topLeftRadius = allCorner
            topRightRadius = allCorner
            bottomLeftRadius = allCorner
            bottomRightRadius = allCorner
        }
        if(topLeftCorner >0 ){
            bHasCorner = true
            topLeftRadius = dpToPxFloat(topLeftCorner)
        }
        if(topRightCorner >0 ){
            bHasCorner = true
            topRightRadius = dpToPxFloat(topRightCorner)
        }
        if(bottomLeftCorner >0 ){
            bHasCorner = true
            bottomLeftRadius = dpToPxFloat(bottomLeftCorner)
        }
        if(bottomRightCorner >0 ){
            bHasCorner = true
            bottomRightRadius = dpToPxFloat(bottomRightCorner)
        }

        drawable.shape = GradientDrawable.RECTANGLE
        if(bHasFill) drawable.setColor(fillColor)
        if(bHasStroke) drawable.setStroke(dpToPx(strokeWidth), strokeColor) //边框颜色
        // cornerRadii takes x/y pairs ordered top-left, top-right, bottom-right, bottom-left. When
        // no corner value is positive, the radii are never set and the corners stay square.
        if(bHasCorner) drawable.cornerRadii = floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,bottomRightRadius, bottomLeftRadius, bottomLeftRadius)

       return drawable
    }


}
