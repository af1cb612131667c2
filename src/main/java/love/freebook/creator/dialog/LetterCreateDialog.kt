/*
 * Shows a full-screen, transparent, undimmed dialog with three choices, each opening the letter
 * creator for one letter type, while taps on the root or the icon just dismiss it. An optional
 * default topic and book arrive as Serializable fragment arguments and are handed straight to the
 * creator, after which the dialog dismisses itself.
 */
package love.freebook.creator.dialog

import android.view.View
import android.view.Window
import android.view.WindowManager
import com.gyf.immersionbar.ImmersionBar
import java.util.concurrent.TimeUnit
import love.freebook.common.bean.book.BookBean
import love.freebook.common.bean.letter.LetterType
import love.freebook.common.bean.topic.TopicBean
import app.state.BaseDialogFragment
import app.core.util.DebouncedClickListener
import love.freebook.creator.R
import app.ui.databinding.TripleItemBinding
import love.freebook.creator.ui.create.LetterCreatorActivity

class LetterCreateDialog : BaseDialogFragment() {

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.ct_dialog_letter_create
    }

    override fun bindView(view: View) {
        val binding = this.binding as TripleItemBinding
        // Every listener here is a DebouncedClickListener with a 500 ms window; the three items
        // map in order to OTHER, BOOK_REVIEW and BOOK_NOTE.
        binding.root.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
            dismissSafely()
        })
        binding.iconView.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
            dismissSafely()
        })
        binding.firstItemBinding.root.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
            startCreator(LetterType.OTHER)
        })
        binding.secondItemBinding.root.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
            startCreator(LetterType.BOOK_REVIEW)
        })
        binding.thirdItemBinding.root.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
            startCreator(LetterType.BOOK_NOTE)
        })
    }

    override fun setDialogWindowSize(window: Window) {
        super.setDialogWindowSize(window)
        //设置dialog占满窗口
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp

        // Requires the dialog to exist when this runs; the status bar styling is applied only
        // while an activity is attached.
        val currentDialog = dialog!!
        activity?.let {
            val bar = ImmersionBar.with(it, currentDialog)
            bar.transparentStatusBar()
            bar.statusBarDarkFont(true)
            bar.fullScreen(false)
            bar.init()
        }

        //取消修改背景色,不暗淡
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // The attributes are read again because the background call comes after the earlier write;
        // a dim amount of 0 leaves the content behind at full brightness.
        val params = window.attributes
        params.dimAmount = 0f
        window.attributes = params
    }

    private fun startCreator(type: LetterType) {
        // The safe casts turn a missing argument, or one of another type, into null instead of
        // throwing; the dialog is dismissed only after the start call returns.
        LetterCreatorActivity.start(
            context = requireContext(),
            letterType = type,
            defaultTopic = arguments?.getSerializable("defaultTopic") as? TopicBean,
            defaultBook = arguments?.getSerializable("defaultBook") as? BookBean,
            recommend = -1,
        )
        dismissSafely()
    }
}
