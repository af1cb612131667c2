/*
 * Fetches received likes 20 per page from MineApi through requestHttp, posting the list to
 * likeListData and the screen state to pageState. Each loadPage call cancels the previous request
 * job, so only the latest request can post results.
 */
package love.freebook.mine.ui.like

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
import love.freebook.mine.bean.MineGetLikeListBean

/**
 * 我被喜欢的界面ViewModel
 */
class MyBeLikeViewModel : BaseMvvmViewModel() {
    private val service by lazy { retrofit.create(MineApi::class.java) }

    //页面的请求job
    private var requestJob: Job? = null
    /** 喜欢列表数据*/
    val likeListData = MutableLiveData<MineGetLikeListBean>()

    /** 加载指定页的数据*/
    fun loadPage(page: Int, force: Boolean) {
        // Cancelling first means a slow earlier response cannot overwrite the result of a newer
        // call.
        requestJob?.cancel()
        if (isDestroyed) {
            return
        }

        requestJob = viewModelScope.launch {
            if (force) {
                // Forced loads show a loading state; non-forced ones keep the current view.
                pageState.postLoadingState()
            }
            val rsp = requestHttp { service.getReceivedLikes(page, 20) }
            if (rsp.isSuccess()) {
                val data = rsp.data!!
                if (rsp.isEmpty()) {
                    // An empty non-forced later page, e.g. page 4, keeps the existing content and
                    // only updates hasMore; an empty first page or a forced load shows the empty
                    // state.
                    if (!force && page != 1) {
                        data.clonePageData(likeListData.value)
                        pageState.postContentState(data.hasMore())
                    } else {
                        pageState.postEmptyState(null)
                    }
                } else {
                    pageState.postContentState(data.hasMore())
                    data.mergeFrom(likeListData.value)
                    likeListData.postValue(data)
                }
            }
            rsp.exception?.also {
                // A non-forced failure while content is shown becomes a toast; otherwise the error
                // state replaces the page.
                if (pageState.isContentState() && !force) {
                    pageState.postContentResult()
                    postToast(it.message)
                } else {
                    pageState.postErrorState(it.message, force)
                }
            }
        }
    }
}
