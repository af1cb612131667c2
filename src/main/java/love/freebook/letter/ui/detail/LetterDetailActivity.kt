/*
 * Shows one letter's detail page: a pull-to-refresh list plus a footer for writing a comment or
 * sharing. bindView sets up the list and starts the first refresh, which calls
 * viewModel.requestData. The view model's items and comments LiveData are handed to observer
 * objects that receive this activity. onCreate also watches the logged-in user and the
 * letter-delete bus event. LetterHeaderItemType writes userFollowView during binding, so that
 * field stays null until the header row has been bound.
 */
package love.freebook.letter.ui.detail

import android.os.Bundle
import android.view.View
import app.core.addDividerDecoration
import app.core.setLinearLayoutManager
import app.core.util.DebouncedClickListener
import app.letter.binding.LetterDetailBinding
import app.letter.detail.observer.CommentListObserver
import app.letter.detail.observer.DeleteEventObserver
import app.letter.detail.observer.LetterListObserver
import app.letter.detail.observer.UserEntryObserver
import app.ui.click.CommentSender
import app.ui.click.LetterActions
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import love.freebook.common.bus.event.EventLetterDelete
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.letter.BR
import love.freebook.letter.R
import java.util.concurrent.TimeUnit

/**
 * Registered with ARouter under this path, so other modules open the page by path rather than by
 * class.
 */
@Route(path = "/letter/detail/normal/activity")
class LetterDetailActivity : BaseMvvmActivity<LetterDetailBinding, LetterDetailViewModel>() {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    override val layoutId3: Int = R.layout.letter_activity_detail

    override val viewModelId: Int = BR.model

    override val backgroundResId: Int = R.color.main_bg

    override fun getStatusBarColor(): Int = R.color.card_view

    /**
     * Follow button of the header row, set by LetterHeaderItemType on each bind and null before
     * the first bind; exposed as a plain public field.
     */
    @JvmField
    var userFollowView: View? = null

    @JvmField
    var scrollToComment: Boolean = false

    /**
     * Reads the scrollToComment extra first, where a missing intent or a missing extra gives
     * false, then wires the list and the footer.
     */
    override fun bindView(view: View) {
        // 是否滚动到评论区域
        scrollToComment = intent?.getBooleanExtra("scrollToComment", false) ?: false

        // 设置toolBar的背景
        binding.toolbar.setBackgroundResource(R.color.card_view)

        binding.recyclerView.setLinearLayoutManager()
        binding.recyclerView.addDividerDecoration(16)

        binding.refreshLayout.onRefresh {
            viewModel.requestData(index, binding.refreshLayout.loaded)
        }
        // Runs the onRefresh block above right away, so the first data request happens when the
        // page opens, without the user pulling.
        binding.refreshLayout.refresh()

        // 列表观察者
        viewModel.items.observe(this, LetterListObserver(this))
        viewModel.comments.observe(this, CommentListObserver(this))

        binding.footer.labelText.setOnClickListener(
            DebouncedClickListener(500, TimeUnit.MILLISECONDS) {

                // Does nothing until the detail has loaded, because letterDetail is null before
                // that; the 500 ms debounce keeps a double tap from opening two dialogs.
                viewModel.letterDetail?.run {
                    CommentSender.Companion.showSendDialog(
                        supportFragmentManager,
                        this.id,
                        1,
                        null
                    )
                }
            }
        )

        binding.footer.arrowImage.setOnClickListener(
            DebouncedClickListener(500, TimeUnit.MILLISECONDS) { view: View ->
                LetterActions.Companion.share(view, viewModel.letterDetail?.letterBean)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loginProvider.getUserLiveData().observe(this, UserEntryObserver(this))

        // 用户删除信件订阅事件
        LiveEventBus.get(EventLetterDelete::class.java.name, EventLetterDelete::class.java)
            .observe(this, DeleteEventObserver(this))
    }
}
