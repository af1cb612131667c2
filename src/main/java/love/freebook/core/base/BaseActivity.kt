/*
 * Sets up each activity in a fixed order: onCreate clears the title, applies an optional window
 * background, styles the status and navigation bars through ImmersionBar, then calls configView.
 * The default configView inflates the layout named by the subclass and runs bindView once the
 * activity reaches the resumed state, so views are bound after the screen is shown. finish also
 * removes the activity from ActivityStack.
 */
package love.freebook.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import app.core.util.ActivityStack
import com.gyf.immersionbar.ImmersionBar
import love.freebook.reader.R

/**
 * description : Activity基类
 */
abstract class BaseActivity : AppCompatActivity() {

    @get:LayoutRes
    abstract val layoutId3: Int

    abstract fun bindView(rootView: View)

    //设置背景颜色
    @get:DrawableRes
    open val backgroundResId = ResourcesCompat.ID_NULL

    //默认状态栏的颜色
    @ColorRes
    open fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(null)
        // ID_NULL means the subclass set no background, so the window keeps the one from its
        // theme.
        if (backgroundResId != ResourcesCompat.ID_NULL) {
            window.setBackgroundDrawableResource(backgroundResId)
        }
        initImmersionBar()
        configView(savedInstanceState)
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(getStatusBarColor())
            .statusBarDarkFont(true) // 状态栏字体是深色
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true) // 底部虚拟按钮图标是深色
            .init()
    }

    override fun finish() {
        super.finish()
        ActivityStack.remove(this)
    }

    open fun configView(savedInstanceState: Bundle?) {
        // Inflated with a null parent, so the layout_ attributes on the layout's root element are
        // not applied.
        val contentView = LayoutInflater.from(this).inflate(layoutId3, null)
        setContentView(contentView)
        // bindView runs once the lifecycle reaches RESUMED, and lifecycleScope cancels it if the
        // activity is destroyed first.
        lifecycleScope.launchWhenResumed {
            bindView(contentView)
        }
    }
}
