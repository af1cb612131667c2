package love.freebook.book.ui.review

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import love.freebook.book.api.ApiService
import app.book.review.LetterDeleteObserver
import app.book.review.LetterSendObserver
import app.core.handleResponse
import app.core.postLoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import love.freebook.common.bean.letter.LetterListBean
import love.freebook.common.bus.event.EventLetterDelete
import love.freebook.common.bus.event.EventLetterFav
import love.freebook.common.bus.event.EventLetterLike
import love.freebook.common.bus.event.EventLetterSend
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

/**
 * @Description: 书评
 */
class BookReviewViewModel : BaseMvvmViewModel() {

    val service by lazy { retrofit.create(ApiService::class.java) }

    var requestJob: Job? = null

    /**
     * Without arguments or an "id" entry the id falls back to 0.
     */
    val bookId by lazy { arguments?.getLong("id") ?: 0 }

    var category:Int = 0

    val letters = MutableLiveData<LetterListBean>()

    fun requestData(page: Int, refresh: Boolean) {

        // Only the latest request may post results, so a pending load is cancelled before a new
        // page or category starts.
        requestJob?.cancel()
        // Once destroyed, no request is started.
        if (isDestroyed) return
        requestJob = viewModelScope.launch {

            if (refresh) {
                pageState.postLoadingState()
            }
            //书评
            val response =
                requestHttp { service.getLetters(bookId, category, sortField, page, 1, "book", 20) }
            //处理响应
            pageState.handleResponse(response, emptyMessage = "暂无书评")
            // The list is only touched on success; failures leave letters unchanged and only
            // update pageState.
            if (response.isSuccess()) {
                val data = response.data!!
                // The new page is merged with the list already shown before posting, so letters
                // holds everything loaded so far.
                data.mergeFrom(letters.value)
                letters.postValue(data)
            }
        }

    }

    /**
     * A category change always reloads from page 1 with the loading state shown.
     */
    fun setCategory(type:Int){
        category = type
        pageState.postLoadingState()
        requestData(1, true)
    }

    /** 排序字段，默认 like_num **/
    var sortField = "like_num"

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        //点赞
        EventLetterLike.observe(owner) {
            letters.value?.data
        }

        //收藏
        EventLetterFav.observe(owner) {
            letters.value?.data
        }

        //更新列表
        val sendObservable: Observable<EventLetterSend> =
            LiveEventBus.get(EventLetterSend::class.java.name, EventLetterSend::class.java)
        // Send and delete events are keyed by the event class name and observed with the owner's
        // lifecycle.
        sendObservable.observe(owner, LetterSendObserver(this))
        val deleteObservable: Observable<EventLetterDelete> =
            LiveEventBus.get(EventLetterDelete::class.java.name, EventLetterDelete::class.java)
        deleteObservable.observe(owner, LetterDeleteObserver(this))

    }
}
