/*
 * Loads pages of the list through MineApi and reports each outcome as a pageState change and as
 * the merged list in listData. Each loadPage call cancels the previous request, so only the newest
 * one updates state.
 */
package love.freebook.mine.ui.read

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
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
import love.freebook.mine.bean.MineReadListBean

class MyReadViewModel : BaseMvvmViewModel() {

    var requestJob: Job? = null

    val service: MineApi by lazy {
        retrofit.create(MineApi::class.java)
    }

    // 数据状态
    var bookCount: ObservableInt = ObservableInt(0)
    var hasBooks: ObservableBoolean = ObservableBoolean(false)

    // 数据属性
    var sortKey = "id"

    /**
     * Holds every page loaded so far; each non-empty page is merged with the current value before
     * it is posted.
     */
    val listData = MutableLiveData<MineReadListBean?>()

    fun loadPage(page: Int, force: Boolean) {
        requestJob?.cancel()
        if (isDestroyed) return
        requestJob = viewModelScope.launch {
            if (force) {
                // Only a forced load shows the loading state; an unforced load leaves the current
                // view in place.
                pageState.postLoadingState()
            }
            val result = requestHttp {
                service.getReadList(2, sortKey, page = page)
            }
            if (result.isSuccess()) {
                val data = result.data as MineReadListBean
                if (result.isEmpty()) {
                    // An empty later page (for example page 3, unforced) keeps the content and
                    // only updates hasMore; an empty first page or a forced load shows the empty
                    // state.
                    if (!force && page != 1) {
                        data.clonePageData(listData.value)
                        pageState.postContentResult(data.hasMore())
                    } else {
                        pageState.postEmptyState(null)
                    }
                } else {
                    pageState.postContentResult(data.hasMore())
                    data.mergeFrom(listData.value)
                    listData.postValue(data)
                }
            }
            result.exception?.let {
                // When an unforced load fails over existing content, that content stays and a
                // toast is shown instead of the error state.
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
