/*
 * Loads pages of letters of type "follow", 20 at a time, through LetterApi and publishes the
 * merged list in letterListLiveData. Each requestData call cancels the previous job before
 * launching a new one in viewModelScope, and updates pageState for loading and for the result.
 * onCreate subscribes to like, fav and user-follow events for the owner's lifecycle.
 */
package love.freebook.home.ui.fav

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.handleResponse
import app.core.postLoadingState
import app.letter.api.LetterApi
import home.fav.observers.UserFollowObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import love.freebook.common.bean.letter.LetterListBean
import love.freebook.common.bus.event.EventLetterFav
import love.freebook.common.bus.event.EventLetterLike
import love.freebook.common.bus.event.EventUserFollow
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

class HomeFavModel : BaseMvvmViewModel() {

    /**
     * Created lazily, on the first request.
     */
    private val service by lazy { retrofit.create(LetterApi::class.java) }
    val letterListLiveData = MutableLiveData<LetterListBean>()
    /**
     * Only the latest request is kept, so it can be cancelled when another starts.
     */
    private var requestJob: Job? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventLetterLike.observe(owner) {
            letterListLiveData.value?.data
        }
        EventLetterFav.observe(owner) {
            letterListLiveData.value?.data
        }
        LiveEventBus.get(EventUserFollow::class.java.name, EventUserFollow::class.java)
            .observe(owner, UserFollowObserver(this))
    }

    fun requestData(index: Int, loading: Boolean) {
        requestJob?.cancel()
        // Once destroyed, the earlier job is still cancelled but no new one is started.
        if (isDestroyed) return
        requestJob = viewModelScope.launch {
            // The loading state is posted only when asked; pull-to-refresh passes false.
            if (loading) pageState.postLoadingState()
            val r = requestHttp {
                service.getLetterList(index, "follow", 20)
            }
            pageState.handleResponse(r, null, loading)
            if (r.isSuccess()) {
                val data = r.data!!
                // The new page is merged with the current list, which is null after showLoginEmpty
                // clears it.
                data.mergeFrom(letterListLiveData.value)
                letterListLiveData.postValue(data)
            }
        }
    }

}
