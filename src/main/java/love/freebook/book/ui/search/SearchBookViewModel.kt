/*
 * Drives a book search screen: text passed to onQueryChanged goes into a StateFlow, and onCreate
 * debounces that flow and turns each value into a first-page search. loadPage posts results to
 * bookLiveData and the screen status to pageState. A new search cancels the request that is still
 * running. onCreate must run first, because it starts the collector.
 */
package love.freebook.book.ui.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import love.freebook.book.api.ApiService
import app.core.postContentResult
import app.core.postEmptyState
import app.core.postErrorState
import app.core.postLoadingState
import app.state.PageState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import love.freebook.book.bean.SearchBookBean
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.view.statelayout.Status

class SearchBookViewModel : BaseMvvmViewModel() {
    override val pageState: MutableLiveData<PageState> =
        MutableLiveData(PageState(Status.CONTENT))
    private val bookService: ApiService = retrofit.create(ApiService::class.java)
    val bookLiveData = MutableLiveData<SearchBookBean>()
    val queryState = MutableStateFlow("")

    fun onQueryChanged(query: String?) {
        if (query.isNullOrBlank()) {
            // A blank query clears the held result in place and reposts the same object, so
            // observers redraw. It also stops any request still in flight.
            bookLiveData.value?.clear()
            bookLiveData.postValue(bookLiveData.value)
            job?.cancel()
            pageState.postContentResult(false)
        }
        // Append a space so that repeating the same query still emits a new value
        queryState.value = if (queryState.value == query) "$query " else query ?: ""
    }

    /**
     * Holds the latest search coroutine so loadPage can cancel it before starting another.
     */
    private var job: Job? = null

    fun loadPage(page: Int, hasContent: Boolean, key: String) {
        job?.cancel()
        if (isDestroyed) return
        job = viewModelScope.launch {
            if (!hasContent) pageState.postLoadingState()
            val requester = requestHttp { bookService.searchBook(key, page, 20) }
            requester.onSuccess {
                // mergeFrom gets the data held before this response, or null when nothing is held
                // yet.
                val mData = requester.data!!.run {
                    val oData = bookLiveData.value
                    return@run apply { mergeFrom(oData?.data) }
                }
                mData.let {
                    bookLiveData.postValue(it)
                    if (it.isEmpty()) {
                        pageState.postEmptyState("没有找到相关图书")
                    } else {
                        pageState.postContentResult(it.hasMore())
                    }
                }
            }
            requester.onFailure {
                pageState.postErrorState(it.message, true)
            }
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch {
            // Typing "a", "ab" and "abc" less than 500 ms apart runs one search, for "abc". Blank
            // values are dropped, and trim removes the space added for repeated queries.
            queryState.debounce(500).filter { !it.isNullOrBlank() }
                .collect { key ->
                    loadPage(
                        page = 1,
                        hasContent = !bookLiveData.value?.data.isNullOrEmpty(),
                        key = key.trim()
                    )
                }
        }
    }
}
