/*
 * Displays the given text as a toast; MessageHandler implements it.
 */
package app.core.util.toast.config

/**
 * 显示Toast的策略
 */
interface ToastStrategy {
    fun showToast(text: CharSequence)
}
