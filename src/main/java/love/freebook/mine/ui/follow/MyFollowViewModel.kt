/*
 * Loads the accounts the user follows, 20 per page, and exposes the result as followList. Each
 * call to requestData cancels the previous job and starts a new coroutine in viewModelScope. That
 * coroutine fetches getFollowList through requestHttp and turns the response into pageState
 * updates: loading when forced, then empty, content with hasMore, or error. A non-empty page
 * absorbs the previously posted followList value through mergeFrom, so the page and data that the
 * activity reads build up across calls.
 */
package love.freebook.mine.ui.follow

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
import love.freebook.mine.bean.MineFollowListBean

class MyFollowViewModel : BaseMvvmViewModel() {

    private val apiService by lazy { retrofit.create(MineApi::class.java) }

    /**
     * The activity reads page from this value for load-more, and its data for EventUserFollow
     * answers.
     */
    val followList: MutableLiveData<MineFollowListBean> = MutableLiveData()

    private var job: Job? = null

    fun requestData(page: Int, force: Boolean) {
        // Cancelling first keeps a slower earlier page from posting after a newer request has been
        // made.
        job?.cancel()
        if (isDestroyed) {
            return
        }
        job = viewModelScope.launch {
            if (force) {
                // A non-forced call posts no loading state, so the refresh layout's own indicator
                // is left to show progress.
                pageState.postLoadingState()
            }
            val response = requestHttp {
                apiService.getFollowList(page, 20)
            }
            if (response.isSuccess()) {
                val data = response.data!!
                if (response.isEmpty()) {
                    // An empty page 1 or forced load shows the empty page; an empty later page
                    // keeps the shown list and passes the prior value to clonePageData.
                    if (force || page == 1) {
                        pageState.postEmptyState(null);
                    } else {
                        data.clonePageData(followList.value)
                        pageState.postContentResult(data.hasMore())
                    }
                } else {
                    // hasMore comes from the new page, so the pull-to-load state reflects the most
                    // recent response.
                    pageState.postContentResult(data.hasMore())
                    data.mergeFrom(followList.value)
                    followList.postValue(data)
                }
            }
            response.exception?.let {
                // Content already shown: keep it and only toast the error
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
