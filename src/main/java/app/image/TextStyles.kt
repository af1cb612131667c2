/*
 * Builds state-dependent compound drawables and text colours for a TextView. Each setter adds only
 * its non-null inputs to a state list, in a fixed order (pressed, then selected, then a default),
 * and installs the result on the view. Colour inputs go through resolveColor, so Int, Long and
 * string values can be mixed in one call.
 */
@file:JvmName("TextStyles")

package app.image

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.TextView

/**
 * Drawable 状态设置 (位置常量: left=0, top=1, right=2, bottom=3)
 *
 * checked 用于按下状态，disable 用于选中状态，pressed 与 selected 未使用
 */
fun setCompoundDrawableStates(
    textView: TextView,
    position: Int,
    normal: Drawable?,
    pressed: Drawable?,
    checked: Drawable?,
    disable: Drawable?,
    selected: Drawable?
) {
    // A StateListDrawable uses the first entry whose state set matches the view's current state.
    val stateListDrawable = StateListDrawable()
    if (checked != null) {
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), checked)
    }
    if (disable != null) {
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), disable)
    }
    // The empty state set matches every state, so the default has to be added last; added earlier,
    // it would hide the pressed and selected entries.
    if (normal != null) {
        stateListDrawable.addState(intArrayOf(), normal)
    }

    // A position outside 0 to 3 matches no branch, so the drawable is built but never applied.
    when (position) {
        0 -> textView.setCompoundDrawablesWithIntrinsicBounds(stateListDrawable, null, null, null) // left
        1 -> textView.setCompoundDrawablesWithIntrinsicBounds(null, stateListDrawable, null, null) // top
        2 -> textView.setCompoundDrawablesWithIntrinsicBounds(null, null, stateListDrawable, null) // right
        3 -> textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, stateListDrawable) // bottom
    }
}

/**
 * 文字颜色状态设置
 *
 * checked 用于按下状态，disable 用于选中状态，pressed 与 selected 未使用
 */
fun setTextColorStates(
    textView: TextView,
    normal: Any?, // 可以是 Int、Long 或颜色字符串
    pressed: Any?,
    checked: Any?,
    disable: Any?,
    selected: Any?
) {
    val states = ArrayList<IntArray>()
    val colors = ArrayList<Int>()

    if (checked != null) {
        states.add(intArrayOf(android.R.attr.state_pressed))
        colors.add(resolveColor(checked))
    }
    if (disable != null) {
        states.add(intArrayOf(android.R.attr.state_selected))
        colors.add(resolveColor(disable))
    }
    if (normal != null) {
        states.add(intArrayOf(0))
        colors.add(resolveColor(normal))
    }

    // The states and colors lists are filled in pairs, so index i of one always belongs with index
    // i of the other.
    val colorStateList = ColorStateList(states.toTypedArray(), colors.toIntArray())
    textView.setTextColor(colorStateList)
}

/**
 * A Long keeps only its low 32 bits; for example, 0xFFFF0000L becomes the Int -65536. Any other
 * value is converted with toString and parsed, and Color.parseColor throws
 * IllegalArgumentException for a string it cannot parse.
 */
private fun resolveColor(value: Any): Int {
    return when (value) {
        is Int -> value // 颜色值
        is Long -> value.toInt()
        // 其余按颜色字符串解析
        else -> Color.parseColor(value.toString())
    }
}
