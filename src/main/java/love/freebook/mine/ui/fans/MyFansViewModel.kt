/*
 * Loads the fan list from MineApi 20 items per page, merges each new page into fansList and moves
 * the shared pageState between loading, empty, content and error. Only one request runs at a time,
 * because each call cancels the previous job. The force flag decides whether a full-screen loading
 * or error state may replace content that is already shown.
 */
package love.freebook.mine.ui.fans

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.isContentState
import app.core.postContentResult
import app.core.postContentState
import app.core.postEmptyState
import app.core.postErrorState
import app.core.postLoadingState
import app.core.postToast
import app.mine.api.MineApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.mine.bean.MineFansListBean

class MyFansViewModel : BaseMvvmViewModel() {

    private var requestJob: Job? = null
    private val service by lazy { retrofit.create(MineApi::class.java) }

    val fansList = MutableLiveData<MineFansListBean>()

    fun requestData(page: Int, force: Boolean) {
        // Cancelling first keeps an older, slower response from posting after a newer request.
        requestJob?.cancel()
        if (isDestroyed) return
        requestJob = viewModelScope.launch {
            if (force) pageState.postLoadingState()
            val response = requestHttp { service.getFanList(page, 20) }
            if (response.isSuccess()) {
                response.data!!.let {
                    if (response.isEmpty()) {
                        // An empty result on page 1, or on a forced load, shows the empty state.
                        // An empty later page keeps the current list and only updates hasMore.
                        if (force || page == 1) {
                            pageState.postEmptyState(null)
                        } else {
                            it.clonePageData(fansList.value)
                            pageState.postContentResult(it.hasMore())
                        }
                    } else {
                        pageState.postContentResult(it.hasMore())
                        // The new page is merged with the list already held, so page 2 appends to
                        // page 1 before it is posted.
                        it.mergeFrom(fansList.value)
                        fansList.postValue(it)
                    }
                }
            }
            response.exception?.let {
                // A failure while content is on screen and force is false keeps that content and
                // shows a toast. Any other failure shows the error state.
                if (pageState.isContentState() && !force) {
                    pageState.postContentState()
                    postToast(it.message)
                } else {
                    pageState.postErrorState(it.message, force)
                }
            }
        }
    }
}
