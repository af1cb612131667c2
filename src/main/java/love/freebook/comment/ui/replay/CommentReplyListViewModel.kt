/*
 * Loads pages of replies to one parent comment and keeps them in a single list that the reply
 * screen observes. Each request cancels the previous one and then either rebuilds the list (page
 * 1) or appends to it. Errors become a full error state only while the list is empty; otherwise
 * they show as a toast. In onCreate it subscribes to like, send and delete events, scoped to the
 * given owner.
 */
package love.freebook.comment.ui.replay

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.comment.api.CommentApi
import app.comment.reply.ReplyDeleteObserver
import app.comment.reply.ReplySendObserver
import app.core.postContentResult
import app.core.postContentState
import app.core.postErrorStateOrDefault
import app.core.postToast
import app.core.refreshLiveData
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.bus.event.EventCommentDelete
import love.freebook.common.bus.event.EventCommentLike
import love.freebook.common.bus.event.EventCommentSend
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

class CommentReplyListViewModel : BaseMvvmViewModel() {
    val service by lazy { retrofit.create(CommentApi::class.java) }
    /**
     * Holds the running request so the next call can cancel it before any stale result is
     * appended.
     */
    var requestJob: Job? = null

    @JvmField
    val listData = MutableLiveData<ArrayList<Any>>(arrayListOf())
    @JvmField
    var page = 1

    /**
     * The intent must carry a CommentBean under "comment", or the cast fails. Its replyComment is
     * cleared before first use.
     */
    val parentComment: CommentBean by lazy {
        val bean = intent?.getSerializableExtra("comment") as CommentBean
        bean.replyComment = null
        bean
    }

    //请求回复列表,先取消上一次请求
    fun requestData(page: Int) {
        requestJob?.cancel()
        // A destroyed view model starts no new request, and the cancelled job is not replaced.
        if (!isDestroyed) {
            requestJob = viewModelScope.launch {
                val response = requestHttp {
                    service.getReplyList(parentComment.objId, parentComment.objType, parentComment.id, page)
                }
                if (response.isSuccess()) {
                    val bean = response.data!!
                    pageState.postContentState(bean.hasMore())
                    this@CommentReplyListViewModel.page = bean.page
                    listData.value?.apply {
                        //第一页时重新放入父评论和标题
                        if (bean.page == 1) {
                            clear()
                            add(parentComment)
                            add(1)
                        }
                        addAll(bean.data)
                    }
                    // The list is changed in place, which alone does not notify LiveData
                    // observers.
                    listData.refreshLiveData()
                }
                response.exception?.let { exception ->
                    val size = listData.value!!.size
                    // After any successful first page the list holds at least the parent and the
                    // marker, so later failures keep the content and only toast.
                    if (size == 0) {
                        pageState.postErrorStateOrDefault(exception.message)
                    } else {
                        pageState.postContentResult()
                        postToast(exception.message)
                    }
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        //点赞事件
        EventCommentLike.observe(owner) {
            listData.value
        }
        //评论事件
        LiveEventBus.get(EventCommentSend::class.java.name, EventCommentSend::class.java)
            .observe(owner, ReplySendObserver(this))
        //评论删除事件
        LiveEventBus.get(EventCommentDelete::class.java.name, EventCommentDelete::class.java)
            .observe(owner, ReplyDeleteObserver(this))

    }
}
