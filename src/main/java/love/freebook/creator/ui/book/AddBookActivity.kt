/*
 * Lets the user pick a book by typing a keyword or by scanning, then hands the pick back as an
 * EventAddBook on LiveEventBus and closes. Typing updates the view model's keyword, the refresh
 * layout loads pages for that keyword, and AddBookListObserver watches the books LiveData.
 * onCreate must inject the router fields before it builds the scan launcher, because the launcher
 * comes from the injected provider.
 */
package love.freebook.creator.ui.book

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.concurrent.TimeUnit
import love.freebook.common.bean.book.BookBean
import love.freebook.common.router.provider.BookProvider
import app.core.addDividerDecoration
import love.freebook.core.base.BaseMvvmActivity
import app.core.postContentResult
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.util.DebouncedClickListener
import love.freebook.creator.BR
import love.freebook.creator.R
import app.ui.databinding.AddBookBinding
import creator.ui.book.observers.AddBookListObserver
import creator.ui.book.observers.AddBookScanObserver
import creator.ui.book.observers.FocusRequestRunnable
import love.freebook.creator.event.EventAddBook

class AddBookActivity : BaseMvvmActivity<AddBookBinding, AddBookViewModel>() {

    @Autowired
    @JvmField
    var bookProvider: BookProvider? = null

    private var resultLauncher: ActivityResultLauncher<Intent?>? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        resultLauncher = bookProvider?.createScanQRCode(this, AddBookScanObserver(this))
    }

    override val layoutId3: Int = R.layout.ct_activity_add_book

    override val viewModelId: Int = BR.viewModel

    override fun getStatusBarColor(): Int = R.color.main_color
    override fun bindView(view: View) {
        binding.titleView.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
            // When the provider is null, the safe call skips the whole call, so the !! on the
            // launcher is never evaluated.
            bookProvider?.launchBookScan(this, resultLauncher!!, true)
        })
        binding.recyclerView.apply {
            itemAnimator = null
            setLinearLayoutManager()
            addDividerDecoration(16)
            setupBindingAdapter {
                addType<BookBean>(this@AddBookActivity, R.layout.ct_item_add_book)
                onClick {
                    val book = getModel<BookBean>()
                    // The event is keyed by the class name, so subscribers must use the same key;
                    // finish only schedules closing, so the post after it still runs.
                    finish()
                    LiveEventBus.get(EventAddBook::class.java.name, EventAddBook::class.java).post(EventAddBook(book))
                }
            }
        }
        binding.refreshLayout.apply {
            onRefresh {
                // The current keyword is passed along so that paging stays on the same search.
                viewModel.loadBooks(index, loaded, viewModel.keyword.value)
            }
        }
        viewModel.books.observe(this, AddBookListObserver(this))
        binding.searchView.apply {
            post(FocusRequestRunnable(this))
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                private fun handleQueryChange(newText: String?): Boolean {
                    var keyword = newText
                    viewModel.apply {
                        // Here the bare keyword is the local copy of the query, while this.keyword
                        // is the view model's LiveData. A blank query empties the list, reposts
                        // it, cancels any running request and reports no content.
                        if (keyword.isNullOrBlank()) {
                            books.value?.clear()
                            books.postValue(books.value)
                            requestJob?.cancel()
                            uiState.postContentResult(false)
                        }
                        //renew ,notify observers data
                        if (this.keyword.value == keyword) {
                            // For example, submitting cat while the stored value is cat stores cat
                            // with a trailing space, so the value changes; a null query is stored
                            // as an empty string.
                            keyword = keyword + " "
                        }
                        this.keyword.value = keyword ?: ""
                    }

                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return handleQueryChange(newText)

                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    return handleQueryChange(query)
                }

            })
        }

    }

}
