/*
 * Loads the paged favourite list and keeps both the list data and the page state up to date. Each
 * requestData call cancels the previous job and fetches 20 items for the given page. A result with
 * items is merged into the current list; an empty result leads to an empty or content state, and a
 * failure leads to an error state or a toast.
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

class MyCollectViewModel : BaseMvvmViewModel() {

    val service by lazy { retrofit.create(MineApi::class.java) }

    val listData = MutableLiveData<MineCollectListBean>()

    var job: Job? = null

    fun requestData(page: Int, forced: Boolean) {
        // Cancelling first lets only the newest request post results.
        job?.cancel()
        // Once the view model is destroyed, no new job is launched.
        if (isDestroyed) return
        job = viewModelScope.launch {
            // 是否强制请求
            if (forced) {
                // Only forced calls show the loading state, so refresh and load-more keep the
                // current view visible.
                pageState.postLoadingState()
            }
            val httpResult = requestHttp { service.getFavList(page, 20) }
            if (httpResult.isSuccess()) {
                val data = httpResult.data!!
                // 请求结果为空
                if (httpResult.isEmpty()) {
                    // An empty first page or forced reload shows the empty state. An empty later
                    // page, such as page 3, keeps the shown list and only copies paging info from
                    // it.
                    if (forced || page == 1) {
                        pageState.postEmptyState(null)
                    } else {
                        data.clonePageData(listData.value)
                        pageState.postContentResult(data.hasMore())
                    }
                } else {
                    pageState.postContentResult(data.hasMore())
                    // The result is combined with the previous list value before it is posted.
                    data.mergeFrom(listData.value)
                    listData.postValue(data)
                }
            }
            val exception = httpResult.exception
            if (exception != null) {
                // (不是主动刷新) 自动化请求
                if (pageState.isContentState() && !forced) {
                    pageState.postContentState()
                    postToast(exception.message)
                } else { // 主动刷新 或 首次加载数据
                    pageState.postErrorState(exception.message, forced)
                }
            }
        }
    }


}
