/*
 * A Toolbar that installs itself as the support action bar of the AppCompatActivity reached from
 * its context. It reads title and button size and color, plus a fit-system-window flag, from
 * styled attributes and uses the theme's action bar height. When fitSystemWindow is false,
 * setLayoutParams moves the content below the status bar by adding its height as top padding and
 * to the toolbar height. setTitle skips empty text and text equal to the app label, and hands the
 * rest to posted tasks. setTitleText lazily creates one TextView and reuses it afterwards.
 */
package love.freebook.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.core.AttrIds
import app.core.dpToPx
import app.core.findActivity
import app.core.findAppCompatActivity
import app.core.getActionBarSize
import app.core.getAppLabel
import app.core.spToPx
import app.core.util.ApplicationHolder
import app.ui.toolbar.ToolbarBackClickListener
import app.ui.toolbar.ToolbarBackListener
import app.ui.toolbar.ToolbarTitleRunnable
import app.ui.toolbar.ToolbarTitleTask
import com.gyf.immersionbar.ImmersionBar

class NotchToolbar(context: Context, attributeSetIn: AttributeSet?) : Toolbar(context, attributeSetIn, 0) {

	var titleSize = 0
	var titleColor = 0
	var buttonSize = 0
	var buttonColor = 0
	var fitSystemWindow = false
	var actionBarSize: Int
	var titleView: TextView? = null
		private set

	companion object {
		const val FLAG_NONE = 0
	}

	fun setTitleText(
		text: CharSequence,
		gravity: Int = Gravity.CENTER,
		viewWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
	): TextView {
		if (null == titleView) {
			val view = TextView(context)
			view.gravity = Gravity.CENTER
			view.setLines(1)
			view.setSingleLine()
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
			view.setTextColor(titleColor)
			view.setPadding(
				dpToPx(12),
				FLAG_NONE,
				dpToPx(12),
				FLAG_NONE
			)
			// Making the view as tall as the action bar keeps single-line text vertically centered
			// in the bar.
			val lp = Toolbar.LayoutParams(viewWidth, actionBarSize, gravity)
			view.layoutParams = lp
			// Gravity.CENTER holds both the horizontal and vertical center bits, so the width cap
			// applies only when both are set. It leaves room for one action-bar-sized button on
			// each side plus both paddings. For example, with a 1080 px screen, a 168 px bar and
			// 36 px padding: 1080 − 336 − 72 = 672.
			if (gravity and Gravity.CENTER == Gravity.CENTER) {
				val uiContext = ApplicationHolder.getApplication()
				val screenW = uiContext.resources.displayMetrics.widthPixels
				view.maxWidth =
					screenW - actionBarSize * 2 - (view.paddingLeft) * 2
			}
			titleView = view
			// addView is posted, so the returned view is attached only after the message queue
			// runs, and later calls just change its text.
			post { addView(titleView) }
		}
		return titleView!!.apply {
			this.text = text
		}
	}

	init {
		// 获取主题定义的Actionbar大小
		val theme = context.theme
		actionBarSize = theme.getActionBarSize()
		fitSystemWindow = true
		context.findAppCompatActivity().delegate.setSupportActionBar(this)

		val array =
			context.obtainStyledAttributes(attributeSetIn, AttrIds.switchAttrs, FLAG_NONE, FLAG_NONE)
		// Reads indices 4, 3, 1, 0 and 2 of AttrIds.switchAttrs as title size, title color, button
		// size, button color and fitSystemWindow; the given defaults apply when an attribute is
		// absent.
		titleSize = array.getDimensionPixelSize(
			4,
			spToPx(17)
		)
		titleColor = array.getColor(3, -0xdcdcdd)
		buttonSize = array.getDimensionPixelSize(
			1,
			spToPx(16)
		)
		buttonColor = array.getColor(0, -0xdcdcdd)
		fitSystemWindow = array.getBoolean(
			2,
			true
		)
		array.recycle()

		// 获取主题定义的Actionbar大小
		val currentTheme = context.theme
		actionBarSize = currentTheme.getActionBarSize()
		// Adds 8 dp on the left on top of any padding already set from XML.
		setPadding(
			paddingLeft + dpToPx(8),
			paddingTop,
			paddingRight,
			paddingBottom
		)
	}

	fun setLeftIcon(resId: Int) {
		setNavigationIcon(resId)
		setNavigationOnClickListener(null)
	}

	override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
		// reset toolbar size
		if (null != params) {
			val theme = context.theme
			var size = theme.getActionBarSize()
			if (!fitSystemWindow) {
				// if toolbar not padding the StatusbarHeight,
				// add StatusBarHeight to the toolbar padding,
				// and reset the toolbar size
				val statusBarHeight: Int = ImmersionBar.getStatusBarHeight(
					context.findActivity()!!
				)
				setPadding(
					paddingLeft,
					statusBarHeight,
					paddingRight,
					paddingBottom
				)
				size += statusBarHeight
			}
			params.height = size
		}
		super.setLayoutParams(params)
	}

	fun setNavigationBack(icon: Int) {
		setNavigationIcon(icon)
		setNavigationOnClickListener(ToolbarBackListener(this))
	}

	fun setNavigationBack(icon: Drawable) {
		navigationIcon = icon
		setNavigationOnClickListener(ToolbarBackClickListener(this))
	}

	override fun setTitle(resId: Int) {
		val text = context.getText(resId)
		if (0 != text.length && !TextUtils.equals(text, getAppLabel())
		) {
			post(ToolbarTitleTask(this, text))
		}
	}

	override fun setTitle(title: CharSequence?) {
		if (null != title && 0 != title.length
			&& !TextUtils.equals(title, getAppLabel())
		) {
			post(ToolbarTitleRunnable(this, title))
		}
	}

}
