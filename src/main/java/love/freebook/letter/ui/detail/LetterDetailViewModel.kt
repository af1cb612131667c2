/*
 * Loads a letter's detail and its paged comments for a detail screen and keeps them in observable
 * state. The public requestData cancels any running load and starts a coroutine. Page 1 fetches
 * the detail and the first comment page in parallel and rebuilds the flat items list, while later
 * pages only fetch and merge comments. items, comments and commentCount are shared with the
 * screen. onCreate wires event observers that read letterDetail and comments, so those observers
 * find data only after a first page has succeeded.
 */
package love.freebook.letter.ui.detail

import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.core.handleResponse
import app.core.postContentResult
import app.core.postContentState
import app.core.postEmptyStateOrDefault
import app.core.postErrorStateOrDefault
import app.core.postToast
import app.core.refreshLiveData
import letter.support.LetterPageFetcher
import app.comment.api2.CommentApi
import app.letter.detail.observer.CommentDeleteObserver
import app.letter.detail.observer.CommentSendObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import love.freebook.core.net.response.ApiResponse
import love.freebook.common.bean.comment.CommentListBean
import love.freebook.common.bus.event.EventCommentDelete
import love.freebook.common.bus.event.EventCommentLike
import love.freebook.common.bus.event.EventCommentSend
import love.freebook.common.bus.event.EventLetterFav
import love.freebook.common.bus.event.EventLetterLike
import love.freebook.common.bus.event.EventUserFollow
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.media.picpreview.bean.ImageInfo
import love.freebook.core.net.exception.ErrorType
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.letter.bean.LetterDetailBean

class LetterDetailViewModel : BaseMvvmViewModel() {
    val api = retrofit.create(CommentApi::class.java)

    @JvmField
    val items = MutableLiveData<MutableList<Any?>>(mutableListOf())

    /*** 详情 */
    @JvmField
    var letterDetail: LetterDetailBean? = null

    @JvmField
    val comments = MutableLiveData<CommentListBean>()

    /**
     * Page 1 and later pages take separate paths, and only page 1 touches letterDetail and items.
     */
    private suspend fun CoroutineScope.requestData(page: Int, loaded: Boolean) {
        if (page != 1) {
            val response = requestHttp { fetchComments(page) }
            pageState.handleResponse(response)
            // On success the new page is given the comments already held through mergeFrom before
            // it is posted. On failure only pageState.handleResponse reports it, and comments stay
            // as they were.
            if (response.isSuccess()) {
                val bean = response.data!!
                bean.mergeFrom(comments.value)
                comments.postValue(bean)
            }
            return
        }

        // The first page loads the letter detail and the first comment page in parallel
        val detailRequest = async { requestHttp { api.getPostDetail(letterId) } }
        // Both requests are children of the launched scope, so cancelling loadJob cancels both.
        val commentRequest = async { requestHttp { fetchComments(page) } }
        val detail = detailRequest.await()
        val commentPage = commentRequest.await()

        // When both fail, the detail error wins, so only one message is shown.
        val failure = when {
            detail.isFailure() -> detail.exception
            commentPage.isFailure() -> commentPage.exception
            else -> null
        }
        when {
            failure != null -> {
                // When loaded is true, content is already on screen, so it stays and the error
                // becomes a toast. Otherwise non-API errors show the error state and API errors
                // show the empty state.
                if (loaded) {
                    pageState.postContentState()
                    postToast(failure.message)
                } else if (failure.errorType != ErrorType.API) {
                    pageState.postErrorStateOrDefault(failure.message)
                } else {
                    pageState.postEmptyStateOrDefault()
                }
            }

            // A detail response that isEmpty falls to the empty state even when comments arrived.
            !detail.isEmpty() -> {
                pageState.postContentResult(commentPage.data.hasMore())
                letterDetail = detail.data
                // The list is mutated in place and then republished by refreshLiveData. For
                // example, a non-book letter with two content images and a topic yields
                // letterBean, a two-item ImageInfo list, the detail, the topic, then commentCount.
                items.value?.apply {
                    clear()
                    addAll(
                        detail.data?.run {
                            buildList<Any?> {
                                // Book lists put the detail right after the letter and add one row
                                // per book, with no image row.
                                if (letterBean?.isBookList() == true) {
                                    add(letterBean)
                                    add(this@run)
                                    this@run.letterBean?.book?.forEach { add(it) }
                                    if (this@run.letterBean?.topic?.isNotEmpty() == true) {
                                        add(this@run.letterBean?.topic)
                                    }
                                } else {
                                    add(letterBean)
                                    // Each image url is passed as both ImageInfo arguments.
                                    if (!this@run.letterBean!!.contentImage.isNullOrEmpty()) {
                                        add(arrayListOf<ImageInfo>().apply {
                                            this@run.letterBean!!.contentImage?.forEach { add(ImageInfo(it.url, it.url)) }
                                        })
                                    }
                                    add(this@run)
                                    if (this@run.letterBean?.topic?.isNotEmpty() == true) {
                                        add(this@run.letterBean!!.topic)
                                    }
                                }
                            }
                        } ?: emptyList()
                    )
                    // The server total only seeds the count while it is zero or below, so a count
                    // already set survives a reload.
                    if (commentCount.get()!! <= 0) {
                        commentPage.data?.apply {
                            commentCount.set(total)
                        }
                    }
                    // The ObservableInt itself is the last row, so that row can follow count
                    // changes without rebuilding the list.
                    add(commentCount)
                }

                items.refreshLiveData()
                comments.postValue(commentPage.data)
            }

            else -> pageState.postEmptyStateOrDefault()
        }
    }

    /**
     * Falls back to 0 when there is no intent or no "id" extra.
     */
    // 评论分页：对象类型 1（信件），每页 20 条
    private suspend fun fetchComments(page: Int) = suspendCoroutineUninterceptedOrReturn<ApiResponse<CommentListBean>> {
        // The continuation goes straight to fetchPage, which either returns the response or
        // suspends and resumes it later.
        LetterPageFetcher.fetchPage(api, letterId, 1, page, 20, it, 0, null)
    }

    /**
     * Cancelling the previous job first means that after quick refreshes or page changes, only the
     * latest load posts results.
     */
    fun requestData(page: Int, loaded: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { requestData(page, loaded) }
    }

    val letterId: Long by lazy { intent?.getLongExtra("id", 0) ?: 0 }

    @JvmField
    val commentCount = ObservableInt(0)

    /**
     * Holds the running load so requestData can cancel it.
     */
    var loadJob: Job? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)


        // Each lambda returns the currently held objects the event may update; before the first
        // page loads, these are empty or null.
        EventUserFollow.observe(owner) { listOfNotNull(letterDetail?.letterBean?.user) }

        EventLetterLike.observe(owner) { listOfNotNull(letterDetail?.letterBean) }
        EventLetterFav.observe(owner) { listOfNotNull(letterDetail?.letterBean) }
        EventCommentLike.observe(owner) { comments.value?.data }

        // The send and delete observers receive this ViewModel and are bound to the owner's
        // lifecycle.
        LiveEventBus.get(EventCommentSend::class.java.name, EventCommentSend::class.java)
            .observe(owner, CommentSendObserver(this))
        LiveEventBus.get(EventCommentDelete::class.java.name, EventCommentDelete::class.java)
            .observe(owner, CommentDeleteObserver(this))
    }
}
