/*
 * Loads the user's liked list one page of 20 at a time and publishes it through collectList.
 * requestData cancels any running request, then starts a coroutine in viewModelScope that calls
 * getLikeList through requestHttp. It maps the result onto the inherited pageState: loading when
 * forced, then empty, content with a has-more flag, or error. Each non-empty page is passed the
 * previous collectList value through mergeFrom before it is posted, so collectList carries state
 * from one call to the next.
 */
package love.freebook.mine.ui.favorite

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
import love.freebook.mine.bean.MineCollectListBean

class MyLikeViewModel : BaseMvvmViewModel() {

    private val apiService by lazy { retrofit.create(MineApi::class.java) }

    /**
     * Holds the latest posted page object, which is read back on each later request as the base
     * for clonePageData or mergeFrom.
     */
    val collectList: MutableLiveData<MineCollectListBean> = MutableLiveData()

    private var job: Job? = null

    fun requestData(page: Int, force: Boolean) {
        // The cancel runs before the isDestroyed check, so an older request is stopped even when
        // no new one starts.
        job?.cancel()
        if (isDestroyed) {
            return
        }
        job = viewModelScope.launch {
            if (force) {
                pageState.postLoadingState()
            }
            val response = requestHttp {
                apiService.getLikeList(page, 20)
            }
            if (response.isSuccess()) {
                val data = response.data!!
                if (response.isEmpty()) {
                    // A forced or first-page empty result shows the empty page; an empty later
                    // page, such as page 3 after two full pages, keeps the shown list and only
                    // reports hasMore.
                    if (force || page == 1) {
                        pageState.postEmptyState(null);
                    } else {
                        data.clonePageData(collectList.value)
                        pageState.postContentResult(data.hasMore())
                    }
                } else {
                    pageState.postContentResult(data.hasMore())
                    // mergeFrom receives the previous value, which is null before the first page
                    // is posted.
                    data.mergeFrom(collectList.value)
                    collectList.postValue(data)
                }
            }
            response.exception?.let {
                // Content already shown: keep it and only toast the error
                if (pageState.isContentState() && !force) {
                    pageState.postContentState()
                    postToast(it.message)
                } else {
                    // A forced load, or a failure while no content is shown, switches to the error
                    // page, and force is passed on with the message.
                    pageState.postErrorState(it.message, force)
                }
            }
        }
    }
}
