/*
 * Search screen for books, reached through the "/book/search" route. Typing, submitting or
 * pressing the search button all end in viewModel.onQueryChanged, while pull-to-refresh pages
 * through results using the trimmed text in queryState. Results arrive through bookLiveData to
 * SearchResultObserver, and the list shows each BookBean with one item layout.
 */
package love.freebook.book.ui.search

import android.view.View
import androidx.appcompat.widget.SearchView
import com.alibaba.android.arouter.facade.annotation.Route
import app.book.binding.SearchActivityBinding
import app.ui.search.SearchFocusRunnable
import app.ui.search.SearchResultObserver
import app.core.util.DebouncedClickListener
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import java.util.concurrent.TimeUnit
import love.freebook.book.BR
import love.freebook.book.R
import love.freebook.common.bean.book.BookBean
import love.freebook.core.base.BaseMvvmActivity

@Route(path = "/book/search")
class SearchBookActivity : BaseMvvmActivity<SearchActivityBinding, SearchBookViewModel>() {



    override val layoutId3 = R.layout.bk_activity_search_book

    override val viewModelId = BR.viewModel

    override fun bindView(view: View) {

        binding.rv.apply {
            setLinearLayoutManager()
            setupBindingAdapter {

                addType<BookBean>(this@SearchBookActivity, R.layout.bk_item_search_book)
            }
        }

        binding.smart.onRefresh {
            // Trimmed so leading or trailing spaces do not change the query sent when paging.
            viewModel.loadPage(index, loaded, viewModel.queryState.value.trim())
        }

        viewModel.bookLiveData.observe(this, SearchResultObserver(this))

        // Posting defers this work to the view's message queue, so it runs after the SearchView is
        // attached rather than during bindView.
        binding.sv.post(SearchFocusRunnable(binding.sv))

        binding.sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submit and typing share one path, so pressing enter searches the current text;
                // returning true marks the event as handled.
                onQueryTextChange(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.onQueryChanged(newText)
                // The button looks selected only while the text contains something other than
                // whitespace.
                binding.searchBtn.isSelected = !newText.isNullOrBlank()
                return true
            }

        })
        // Wrapped in DebouncedClickListener with a 500 ms window; each accepted click resends the
        // SearchView's current text, even when it has not changed.
        binding.searchBtn.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            viewModel.onQueryChanged(binding.sv.query.toString())
        })
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
