/*
 * Loads a page of comments whenever a PageRefreshLayout refreshes. It cancels any earlier job and,
 * unless the view model is destroyed, launches a request for the layout's index using the stored
 * object id and type. pageState handles every response. Only a successful one updates page, merges
 * its rows into the existing comments list and re-publishes that list.
 */
package love.freebook.comment.ui.list

import androidx.lifecycle.viewModelScope
import app.util.PagedRequestHelper
import app.comment.list.CommentListFragment
import app.core.refreshLiveData
import app.core.handleResponse
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import love.freebook.common.bean.comment.CommentListBean
import love.freebook.core.net.response.ApiResponse
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.view.brv.PageRefreshLayout

/**
 * Fragment中刷新处理事件回调
 * @property fragment CommentListFragment
 */
class CommentRefreshHandler(private val fragment: CommentListFragment)
                            : (PageRefreshLayout) -> Unit {
    override fun invoke(p1: PageRefreshLayout) {
        val viewModel = (fragment.viewModel as CommentListViewModel)
        val index = p1.index
        viewModel.apply {

            // Cancelling first drops a stale load, so an older result is not merged after a newer
            // request starts.
            job?.cancel()
            if(viewModel.isDestroyed){
                return
            }
            job = viewModelScope.launch {
                val response = requestHttp {
                    // Bridges the callback-style helper into the coroutine: it receives the
                    // continuation, and whatever resumes it becomes the response.
                    suspendCoroutineUninterceptedOrReturn<ApiResponse<CommentListBean>> {
                        PagedRequestHelper.fetchComments(service, objId, objType, 0L, index, 0, it, 0x10, null)
                    }
                }
                pageState.handleResponse(response, "暂无评论")
                if(response.isSuccess()) {
                    // data!! throws if a successful response carries no data.
                    response.data!!.apply{
                        viewModel.page = this.page
                        // The merge changes the live list in place, so refreshLiveData is needed
                        // to notify observers.
                        this.mergeTo(comments.value!! as MutableList<Any?>)
                        viewModel.comments.refreshLiveData()
                    }
                }
            }
        }
    }
}
