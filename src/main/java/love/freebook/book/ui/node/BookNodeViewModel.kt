package love.freebook.book.ui.node

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import love.freebook.book.api.ApiService
import app.core.postLoadingState
import app.core.handleResponse
import love.freebook.common.bean.letter.LetterListBean
import love.freebook.common.bus.event.EventLetterDelete
import book.note.letter.NoteDeleteObserver
import book.note.letter.NoteSendObserver
import love.freebook.common.bus.event.EventLetterFav
import love.freebook.common.bus.event.EventLetterLike
import love.freebook.common.bus.event.EventLetterSend
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

class BookNodeViewModel : BaseMvvmViewModel() {

    val service by lazy {
        retrofit.create(ApiService::class.java)
    }

    val letterList = MutableLiveData<LetterListBean>()

    /**
     * Falls back to 0 when no arguments are set or the bundle has no "id" entry, so a missing id
     * still issues a request.
     */
    val bookId by lazy { arguments?.getLong("id") ?: 0L }

    var sortKey: String = "like_num"

    var requestJob: Job? = null
    fun requestData(page: Int, force: Boolean) {
        // Cancelling the previous job first means only the latest page or sort request can publish
        // results, so a slow earlier response never overwrites a newer one.
        requestJob?.cancel()
        if (isDestroyed) return
        requestJob = viewModelScope.launch {
            // Only a forced reload shows the full-page loading state; paging loads keep the
            // current list visible.
            if (force) pageState.postLoadingState()
            val res = requestHttp {
                service.getLetterList(
                    bookId, sortKey, page, 2, "book", 20
                )
            }
            pageState.handleResponse(res, emptyMessage = "暂无读书笔记")
            if (res.isSuccess()) {
                // Merge the new page into the current list and publish the same instance
                res.data!!.run {
                    // The previously published list is passed in as the base, so on page 1 after a
                    // sort change it still contains the old data unless mergeFrom handles that
                    // page.
                    mergeFrom(letterList.value)
                    letterList.postValue(this)
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The lambdas are read at event time, so like and favourite updates apply to whatever list
        // is current, or nothing when it is null.
        EventLetterLike.observe(owner) { letterList.value?.data }
        EventLetterFav.observe(owner) { letterList.value?.data }
        val sendObservable: Observable<EventLetterSend> =
            LiveEventBus.get(EventLetterSend::class.java.name, EventLetterSend::class.java)
        // Observing with the owner ties these subscriptions to its lifecycle, so they stop when it
        // is destroyed.
        sendObservable.observe(owner, NoteSendObserver(this))
        val deleteObservable: Observable<EventLetterDelete> =
            LiveEventBus.get(EventLetterDelete::class.java.name, EventLetterDelete::class.java)
        deleteObservable.observe(owner, NoteDeleteObserver(this))
    }
}
