package love.freebook.mine.ui.unread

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

class MyUnreadViewModel : BaseMvvmViewModel() {
    private var requestJob: Job? = null
    private val service: MineApi by lazy { retrofit.create(
        MineApi::class.java) }

    @JvmField
    var bookCount = ObservableInt(0)
    @JvmField
    var hasBooks = ObservableBoolean(false)
    var sortField = "id"
    @JvmField
    val readList: MutableLiveData<MineReadListBean> = MutableLiveData()

    fun requestData(firstIndex: Int, byForce: Boolean) {
        // Only one request runs at a time, so a new refresh or page load cancels the one still
        // pending.
        requestJob?.cancel()
        if (isDestroyed) {
            return
        }
        requestJob = viewModelScope.launch {
            if (byForce) {
                pageState.postLoadingState()
            }
            val res = requestHttp {
                // The first argument is fixed at 1 for every request; sortField is read when the
                // request runs, so a sort change applies to the next load.
                service.getReadList(1, sortField, firstIndex)
            }
            if (res.isSuccess()) {
                val data = res.data!!
                if (res.isEmpty()) {
                    // An empty first page (START_PAGE + 1) or a forced load shows the empty state
                    // instead of keeping stale items.
                    if (byForce || firstIndex == MyUnreadActivity.START_PAGE + 1) {
                        pageState.postEmptyState(null)
                    } else {
                        // A later page came back empty: keep the current list, only update paging
                        data.clonePageData(readList.value)
                        pageState.postContentResult(data.hasMore())
                    }
                } else {
                    pageState.postContentResult(data.hasMore())
                    // New items are merged with the list already shown before posting, so later
                    // pages append to it.
                    data.mergeFrom(readList.value)
                    readList.postValue(data)
                }
            }
            res.exception?.let {
                // When content is already visible, a failed background load keeps it on screen and
                // only shows a toast; otherwise the error state replaces it.
                if (pageState.isContentState() && !byForce) {
                    pageState.postContentState()
                    postToast(it.message)
                } else {
                    pageState.postErrorState(it.message, autoHideMessage = byForce)
                }
            }
        }
    }
}
