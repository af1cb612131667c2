/*
 * Runs a paged book search. Keyword changes go through a debounced collector started in onCreate,
 * which calls loadBooks. loadBooks cancels any running request, fetches twenty results and merges
 * them into books. It then posts the matching page state to uiState, which is also exposed as
 * pageState.
 */
package love.freebook.creator.ui.book

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.postContentResult
import app.core.postEmptyState
import app.core.postErrorState
import app.core.postLoadingState
import app.core.refreshLiveData
import app.creator.api.CreatorApi
import app.state.PageState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.view.statelayout.Status

class AddBookViewModel : BaseMvvmViewModel(){

    val uiState = MutableLiveData(PageState(Status.CONTENT))
    private val apiService = retrofit.create(CreatorApi::class.java)
    /**
     * Keeps the latest search so the next call can cancel it before it posts stale results.
     */
    var requestJob: Job? = null
    @JvmField val books = MutableLiveData(ArrayList<Any?>())
    val keyword = MutableStateFlow("")
    @JvmField var currentPage = 1

    override val pageState: MutableLiveData<PageState> = uiState

    /**
     * When loadCache is true, the loading state is skipped.
     */
    fun loadBooks(page: Int, loadCache: Boolean, key: String) {
        requestJob?.cancel()
        if (isDestroyed) return
        requestJob = viewModelScope.launch {
            if (!loadCache) {
                uiState.postLoadingState()
            }
            val response = requestHttp {
                apiService.searchBooks(key,page,20)
            }
            if (response.isSuccess()) {
                val data = response.data!!
                currentPage = data.page
                // The page is merged into the list already held by books rather than a new list;
                // refreshLiveData then re-posts books.
                data.mergeTo(books.value!!)
                books.refreshLiveData()
                // Checks the merged list, so the empty state appears only when nothing has been
                // collected at all.
                if (books.value!!.isEmpty()) {
                    uiState.postEmptyState("没有找到相关图书")
                } else {
                    uiState.postContentResult(data.hasMore())
                }
            }
            // Checked apart from isSuccess, so any exception on the response posts an error.
            response.exception?.run {
                uiState.postErrorState(this.message, true)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch {
            // Search once typing pauses for 500 ms and the keyword is not blank
            keyword.debounce(500)
                .filter {
                    it.isNotBlank()
                }
                .collect {
                    // Always restarts at page 1; a non-empty list sets loadCache, so no loading
                    // state is posted.
                    loadBooks(1, books.value!!.isNotEmpty(), it.trim())
                }
        }
    }

}
