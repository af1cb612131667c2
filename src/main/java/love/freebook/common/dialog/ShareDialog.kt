/*
 * Bottom dialog that offers share, copy-link, report and delete actions for one ShareBean.
 * bindView reads the bean from the fragment arguments and closes the dialog at once if it is
 * absent. When the bean's data is a LetterBean, the user live data is watched through a
 * ShareVisibilityObserver that receives the bean and this binding; for any other data the report
 * and delete items are hidden. Every item's click is debounced and ends by dismissing the dialog.
 */
package love.freebook.common.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import app.core.postToast
import app.core.util.DebouncedClickListener
import app.state.BaseDialogFragment
import love.freebook.common.R
import app.ui.binding.ShareDialogBaseBinding
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import h.a.c.api.SocialApi
import h.a.c.share.ShareVisibilityObserver
import h.a.d.support.ObserverWrapper
import java.util.concurrent.TimeUnit
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.share.ShareBean
import love.freebook.common.handler.LetterHandler
import love.freebook.common.handler.ShareHandler
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.retrofit

/**
 * @Description:   分享弹窗
 */
class ShareDialog : BaseDialogFragment() {

    override fun getDefaultStyle() = R.style.NormalFragmentStyle

    override fun getLayoutId() = R.layout.common_dialog_share

    /**
     * The dialog window is anchored to the bottom of the screen through setBottomWindow.
     */
    override fun setDialogWindowSize(window: Window) {
        setBottomWindow(window)
    }

    override fun bindView(view: View) {
        // A missing value, or a value that is not a ShareBean, both give null here.
        val shareBean = arguments?.getSerializable("shareBean") as? ShareBean
        if (shareBean == null) {
            // Without a bean no action has anything to work on, so the dialog closes before any
            // listener is attached.
            dismissSafely();return
        }
        (binding as ShareDialogBaseBinding).run {
            if (shareBean.data is LetterBean) {
                val liveData = loginProvider.getUserLiveData()
                // The observation is tied to viewLifecycleOwner, so it ends when this dialog's
                // view is destroyed.
                liveData.observe(viewLifecycleOwner, ObserverWrapper(ShareVisibilityObserver(shareBean, this), liveData))
            } else {
                // thirdItem reports and secondItem deletes a letter, so both are hidden when the
                // data is not a letter.
                thirdItem.root.visibility = View.GONE
                secondItem.root.visibility = View.GONE
            }
            // Each platform item passes that platform's NAME constant to ShareHandler.share. The
            // 500 ms debounce stops a quick double tap from sharing twice.
            fifthItem.layout.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) { ShareHandler.share(shareBean, Wechat.NAME);dismissSafely() })
            sixthItem.layout.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) { ShareHandler.share(shareBean, WechatMoments.NAME);dismissSafely() })
            fourthItem.layout.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) { ShareHandler.share(shareBean, QQ.NAME);dismissSafely() })
            seventhItem.layout.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) { ShareHandler.share(shareBean, SinaWeibo.NAME);dismissSafely() })
            firstItem.layout.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
                // The link goes onto the system clipboard as plain text under the label
                // "share_link".
                val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("share_link", shareBean.link))
                postToast("已复制")
                dismissSafely()
            })
            thirdItem.layout.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
                val activity = requireActivity()
                ShareHandler.report(activity, shareBean)
                dismissSafely()
            })

            secondItem.layout.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
                // The safe cast hands null to letterDel when the data is not a LetterBean.
                LetterHandler.letterDel(shareBean.data as? LetterBean)
                dismissSafely()
            })
            // Tapping titleView2 only closes the dialog.
            titleView2.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) { dismissSafely() })
        }
    }

    companion object {
        /**
         * Creates a new dialog and shows it through showSafely.
         */
        fun show(manager: FragmentManager, shareBean: ShareBean) {
            ShareDialog().apply {
                arguments?.putSerializable("shareBean", shareBean)
            }.showSafely(manager)
        }
    }

    private val api = retrofit.create(SocialApi::class.java)
}
