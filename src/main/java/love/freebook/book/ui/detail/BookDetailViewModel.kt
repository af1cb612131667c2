/*
 * Loads a book's detail screen. requestData fetches the book detail and a letter list in parallel,
 * then either posts a page state for an error or empty result, or rebuilds dataList with the
 * sections the screen renders. onCreate subscribes four event-bus observers, each given this view
 * model so it can update it. bookId is read lazily from the intent, so it must not be read before
 * the intent is available.
 */
package love.freebook.book.ui.detail

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import love.freebook.book.api.ApiService
import app.bookdetail.observer.BookWatchObserver
import app.bookdetail.observer.CommentDeleteObserver
import app.bookdetail.observer.CommentSendObserver
import app.bookdetail.observer.LetterSendObserver
import app.core.isContentState
import app.core.postContentResult
import app.core.postContentState
import app.core.postEmptyStateOrDefault
import app.core.postErrorStateOrDefault
import app.core.postToast
import app.core.refreshLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import love.freebook.book.bean.BookDetailBean
import love.freebook.common.bus.event.EventBookWatch
import love.freebook.common.bus.event.EventCommentDelete
import love.freebook.common.bus.event.EventCommentSend
import love.freebook.common.bus.event.EventLetterSend
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.exception.ErrorType
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

class BookDetailViewModel : BaseMvvmViewModel() {

    private val api = retrofit.create(ApiService::class.java)

    var job: Job? = null

    /**
     * A missing intent or a missing "id" extra yields 0, and lazy keeps that first value for the
     * life of the view model.
     */
    val bookId: Long by lazy { intent?.getLongExtra("id", 0) ?: 0 }

    @JvmField
    var bookDetail: BookDetailBean? = null

    /**
     * Holds mixed item types in a fixed order: the detail bean, then the activity, recommend and
     * letter lists when non-empty, then innerData.
     */
    val dataList = MutableLiveData(arrayListOf<Any>())

    val bookName = ObservableField<String>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each observer is bound to owner's lifecycle and keyed by the event class name.
        LiveEventBus.get(EventCommentSend::class.java.name, EventCommentSend::class.java).observe(owner, CommentSendObserver(this))
        LiveEventBus.get(EventCommentDelete::class.java.name, EventCommentDelete::class.java).observe(owner, CommentDeleteObserver(this))
        LiveEventBus.get(EventBookWatch::class.java.name, EventBookWatch::class.java).observe(owner, BookWatchObserver(this))
        LiveEventBus.get(EventLetterSend::class.java.name, EventLetterSend::class.java).observe(owner, LetterSendObserver(this))
    }

    fun requestData() {
        viewModelScope.launch {
            // Both requests start before either is awaited, so they run concurrently.
            val detailRequest = async { requestHttp { api.getBookDetail(bookId) } }
            val letterRequest = async { requestHttp { api.getLetterList(3, bookId, 1) } }

            val resBook = detailRequest.await()
            val resLetter = letterRequest.await()
            resBook.run {
                // the first failure of the two requests, if any
                when {
                    // A failure of the book request is reported in preference to one from the
                    // letter request.
                    isFailure() -> exception
                    resLetter.isFailure() -> resLetter.exception
                    else -> null
                }?.let {
                    // When content is already shown, it stays and the error only appears as a
                    // toast. Otherwise, non-API errors show the error state and API errors show
                    // the empty state.
                    if (pageState.isContentState()) {
                        pageState.postContentState()
                        postToast(it.message)
                    } else {
                        if (it.errorType != ErrorType.API) {
                            pageState.postErrorStateOrDefault(it.message)
                        } else {
                            pageState.postEmptyStateOrDefault()
                        }
                    }
                } ?: if (!isEmpty()) {
                    pageState.postContentResult(false)
                    bookDetail = data
                    // A non-empty result must carry both book and innerData, because both are
                    // asserted non-null.
                    data.book!!.let {
                        bookName.set(it.name)
                    }
                    // The existing list is mutated in place, so refreshLiveData below is needed to
                    // re-notify observers.
                    dataList.value?.run {
                        clear()
                        add(data)
                        data.activity?.let {
                            if (it.isNotEmpty()) {
                                add(it)
                            }
                        }
                        data.recommend?.let {
                            if (it.isNotEmpty()) {
                                add(it)
                            }
                        }
                        resLetter.data.data?.let {
                            if (it.isNotEmpty()) {
                                add(it)
                            }
                        }

                        add(data.innerData!!)
                    }
                    dataList.refreshLiveData()
                } else {
                    // A successful but empty detail response shows the empty state.
                    pageState.postEmptyStateOrDefault()
                }
            }
        }
    }
}
