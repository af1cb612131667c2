/*
 * Shows a book's detail page as one recycler list built from a header, activity, watch, book-list
 * and pager item, filled from the view model's dataList through BookDetailListObserver. Pulling to
 * refresh reloads the data through the view model, and a refresh starts as soon as the view is
 * bound. The pager item reports which tab is shown. That index is kept in bottomPageType and sets
 * both the footer send button's icon and text and what a tap opens: a review or note letter
 * creator, or the comment dialog.
 */
package love.freebook.book.ui.detail

import android.view.View
import app.book.binding.BookDetailBinding
import app.bookdetail.observer.BookDetailListObserver
import book.detail.pager.BookDetailPagerItem
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.util.DebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.TimeUnit
import love.freebook.book.R
import love.freebook.book.bean.BookDetailBean
import love.freebook.book.ui.detail.item.BookDetailActivityItemFactory
import love.freebook.book.ui.detail.item.BookDetailBookListItemFactory
import love.freebook.book.ui.detail.item.BookDetailHeaderItemFactory
import love.freebook.book.ui.detail.item.BookDetailWatchItemFactory
import love.freebook.common.bean.letter.LetterType
import love.freebook.common.bean.share.ShareBean
import love.freebook.common.dialog.CommentSendDialog
import love.freebook.common.dialog.ShareDialog
import love.freebook.common.router.provider.LetterCreatorProvider
import love.freebook.core.base.BaseMvvmActivity

@Route(path = "/book/detail")
class BookDetailActivity : BaseMvvmActivity<BookDetailBinding, BookDetailViewModel>() {

    companion object {

        const val DEFAULT_MODE = 0
    }

    // 发送框类型
    private var bottomPageType = 0

    /**
     * Resolved lazily on the first review or note tap through the router path. It is null if the
     * navigation result is not a LetterCreatorProvider, and the tap then does nothing.
     */
    private val letterProvider by lazy { ARouter.getInstance().build("/creator/provider").navigation() as? LetterCreatorProvider }


    override fun bindView(view: View) = binding.run {

        recycler.setLinearLayoutManager()
        recycler.setupBindingAdapter {
            // The header factory is registered by hand. It takes the next viewType from
            // itemFactories.size and binds BookDetailBean items.
            BookDetailHeaderItemFactory(this@BookDetailActivity).also {
                it.setModelType(itemFactories.size, BookDetailBean::class.java)
                itemFactories.put(it.viewType, it)
            }
            addType(BookDetailActivityItemFactory(this@BookDetailActivity), List::class.java)
            addType(BookDetailWatchItemFactory(this@BookDetailActivity), List::class.java)
            addType(BookDetailBookListItemFactory(this@BookDetailActivity), List::class.java)
            BookDetailPagerItem(this@BookDetailActivity.viewModel.bookId, this@BookDetailActivity, supportFragmentManager) { type ->
                val send = footer.send
                bottomPageType = type
                // An index other than 0, 1 or 2 still updates bottomPageType but leaves the button
                // as it was, and later taps then do nothing.
                when(type) {
                    0 -> {
                        send.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_book_detail_send_pen, 0, 0, 0)
                        send.text = "写书评"
                    }
                    1 -> {
                        send.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_book_detail_send_notes, 0, 0, 0)
                        send.text = "写读书笔记"
                    }
                    2 -> {
                        send.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_book_detail_send_comment, 0, 0, 0)
                        send.text = "写评论"
                    }
                }
            }.also {
                // The pager item is registered last, so its viewType equals the number of
                // factories added above it, and it binds BookDetailBean.InnerData items.
                it.setModelType(itemFactories.size, BookDetailBean.InnerData::class.java)
                itemFactories.put(it.viewType, it)
            }
        }
        refreshLayout.run {
            onRefresh { this@BookDetailActivity.viewModel.requestData() }
            refresh()
        }
        this@BookDetailActivity.viewModel.dataList.observe(this@BookDetailActivity, BookDetailListObserver(this@BookDetailActivity))

        // Both footer buttons ignore repeated taps that come within 500 ms.
        footer.send.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            when(bottomPageType) {
                0 -> {
                    letterProvider?.run {
                        openLetterCreator(this@BookDetailActivity, LetterType.BOOK_REVIEW, null, this@BookDetailActivity.viewModel.bookDetail?.book, -1)
                    } ?: return@DebouncedClickListener
                }
                1 -> {
                    letterProvider?.run {
                        openLetterCreator(this@BookDetailActivity, LetterType.BOOK_NOTE, null, this@BookDetailActivity.viewModel.bookDetail?.book, -1)
                    } ?: return@DebouncedClickListener
                }
                2 -> {
                    // Needs bookDetail and its book to be loaded, because both are asserted
                    // non-null to read the id.
                    CommentSendDialog.show(supportFragmentManager, this@BookDetailActivity.viewModel.bookDetail!!.book!!.id, 2, null)
                }
            }
        })
        footer.share.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            ShareDialog.show(supportFragmentManager, ShareBean(this@BookDetailActivity.viewModel.bookDetail?.book))
        })
    }

    override val layoutId3 = R.layout.bk_activity_book_detail

    override val viewModelId = 6
}
