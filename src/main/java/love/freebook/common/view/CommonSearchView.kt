/*
 * Wraps the AppCompat search view so callers can cap and size the text of its inner edit field,
 * which is found through the library's search_src_text id. After inflation it applies a default
 * size of 13sp, and both setters do nothing if that inner view is not found.
 */
package love.freebook.common.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.SearchView

class CommonSearchView : SearchView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun onFinishInflate() {
        super.onFinishInflate()
        setTextSize(13f)
    }

    fun setMaxLength(maxLength: Int) {
        val searchText =
            findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        // Replaces any existing input filters with just this length cap.
        searchText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun setTextSize(size: Float) {
        val searchText =
            findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        searchText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}
