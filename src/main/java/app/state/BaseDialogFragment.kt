/*
 * Base class for dialog fragments, where subclasses supply a layout id and bindView. onCreate
 * applies the style from getDefaultStyle, and onCreateView then sets up the window, the key
 * listener and the cancel flags before it inflates the layout. Cancel options are booleans in the
 * arguments Bundle created at construction, so setters such as setEnableCancel must run before
 * onCreateView to take effect. showSafely and dismissSafely wrap fragment transactions and swallow
 * their failures.
 */
package app.state

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import love.freebook.reader.R

abstract class BaseDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {

    /**
     * Stays null when the layout has no data binding, in which case the view is inflated plainly.
     */
    var binding: ViewDataBinding? = null

    /**
     * Called after super.onDismiss, so the fragment's own dismissal runs first.
     */
    var dismissListener: DialogInterface.OnDismissListener? = null

    init {
        // Creating the Bundle here lets the cancel flags be stored before the fragment is shown.
        arguments = Bundle()
    }

    abstract fun bindView(v: View)
    abstract fun getLayoutId(): Int

    // 是否允许取消，默认允许
    fun setEnableCancel(value: Boolean) {
        // The "enableCancel" key is read in onCreateView for setCancelable and again in onKey for
        // the back key.
        arguments?.putBoolean(
            "enableCancel",
            value
        )
    }

    /**
     * Only a back-key ACTION_UP while the view has window focus is consumed. It cancels only when
     * "enableCancelKeycodeBack", isCancelable and "enableCancel" are all true, and a missing key
     * counts as true.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (view != null) {
            if (requireView().hasWindowFocus()) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event?.action == KeyEvent.ACTION_UP) {
                        val enableBackCancel = arguments?.getBoolean(
                            "enableCancelKeycodeBack",
                            true
                        ) ?: true
                        if (enableBackCancel && isCancelable && (arguments?.getBoolean("enableCancel", true) ?: true)) {
                            // 允许返回键和取消触发
                            dialog?.cancel()
                        }
                        // 这里我们需要注意一下，返回true的意思是代表自己处理掉了这个按键事件
                        // 不再传递给其它的组件,如果你的对话框Fragment会包含其它的组件，你就得注意了
                        // 按键事件先由最上层的组件先处理，如果最上层的组件返回了true
                        // 则不再传递给下一层的组件，所以这里选择返回true，自己把事件处理掉就可以了
                        return true
                    }
                }
            }
        }
        // Other keys, and the back key's ACTION_DOWN, return false so they reach the dialog's own
        // handling.
        return false
    }

    open fun getDefaultStyle() : Int {
        return R.style.BaseDialogStyle
    }

    /**
     * Both sizes wrap content by default, and subclasses override this to change the size, for
     * example by calling setBottomWindow.
     */
    open fun setDialogWindowSize(window: Window) {
        val params = window.attributes
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    /**
     * Not called in this class; an override of setDialogWindowSize can delegate here to pin the
     * dialog full-width at the bottom.
     */
    open fun setBottomWindow(window: Window) {
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    /**
     * Any exception from dismissAllowingStateLoss is ignored.
     */
    open fun dismissSafely() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    // 以类名为标签添加到管理器，失败时在状态未保存的情况下再尝试一次
    fun showSafely(manager: FragmentManager): BaseDialogFragment {
        // Every instance of the same class uses the same tag.
        val tag = this::class.simpleName
        // An already added instance is dismissed first so that show can add it again.
        if (isAdded) {
            dismissSafely()
        }
        try {
            show(manager, tag)
        } catch (e: Throwable) {
            // The fallback runs only if state is not yet saved, adds the fragment only if it is
            // not already added, and ignores a second failure.
            try {
                if (!manager.isStateSaved) {
                    val transaction = manager.beginTransaction()
                    if (!isAdded) {
                        transaction.add(this, tag)
                    }
                    transaction.commitAllowingStateLoss()
                }
            } catch (e1: Throwable) {
            }
        }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 定制自己的对话框样式
        if (getDefaultStyle() != 0) {
            setStyle(STYLE_NO_TITLE, getDefaultStyle())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val id = getLayoutId()
        // With layout id 0 there is no view, so the window and cancel setup and bindView are all
        // skipped.
        if (id == 0) {
            return null
        }
        val dialog = dialog
        // A null dialog skips the window and cancel setup, but the layout is still inflated and
        // bound.
        if (dialog != null) {
            dialog.window?.let {
                // Clearing the decor padding lets the content fill the size that
                // setDialogWindowSize sets.
                it.decorView.setPadding(0, 0, 0, 0)
                setDialogWindowSize(it)
            }
            dialog.setOnKeyListener(this)
            val enableBackCancel = arguments?.getBoolean(
                "enableCancel",
                true
            ) ?: true
            dialog.setCancelable(enableBackCancel)
            val enableCancelOnTouchOutside = arguments?.getBoolean(
                "enableCancelOnTouchOutside",
                true
            ) ?: true
            dialog.setCanceledOnTouchOutside(enableCancelOnTouchOutside)
        }
        // This returns null for a layout without data binding, which triggers the plain inflation
        // below.
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            container,
            false
        )
        this.binding = binding

        val view = binding?.root ?: LayoutInflater.from(context).inflate(
            getLayoutId(), container, false
        )
        this.bindView(view)
        return view
    }

    override fun onCancel(dialog: DialogInterface) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog);

    }

}
