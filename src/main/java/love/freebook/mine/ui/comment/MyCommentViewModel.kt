/*
 * Loads received comments for MyCommentActivity, twenty per page, and reports progress through
 * pageState while merged results are posted to commentList. Each call cancels the previous request
 * job before starting a new one.
 */
package love.freebook.mine.ui.comment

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
import love.freebook.mine.bean.MineCommentListBean

class MyCommentViewModel : BaseMvvmViewModel() {

  val service by lazy { retrofit.create(MineApi::class.java) }
  var requestJob: Job? = null
  val commentList=MutableLiveData<MineCommentListBean>()

  fun requestData(page: Int,force: Boolean) {
    //取消正在进行的请求
    requestJob?.cancel()
    // A destroyed model starts no new request, but the earlier job has already been cancelled
    // above.
    if (isDestroyed) {
      return
    }

    requestJob = viewModelScope.launch {
      // Only forced loads show the loading state; paging and pull-to-refresh keep the current
      // content visible.
      if (force) pageState.postLoadingState()
      val response = requestHttp {
        service.getReceivedComments(page,20)
      }
      if (response.isSuccess()) {
        val data = response.data!!
        if (response.isEmpty()) {
          // An empty result on page 1 or on a forced load means there is nothing to show. An empty
          // later page instead copies paging data from the held list via clonePageData, updates
          // only the has-more state and posts nothing to commentList.
          if (force || page == 1) {
            pageState.postEmptyState(null)
          } else {
            data.clonePageData(commentList.value)
            pageState.postContentResult(data.hasMore())
          }
        } else {
          pageState.postContentResult(data.hasMore())
          // The new page is combined with the list already held before posting, so observers
          // receive the merged result.
          data.mergeFrom(commentList.value)
          commentList.postValue(data)
        }
      }
      val exception = response.exception
      if (exception != null) {
        //已有内容且不是强制刷新时只提示错误
        if (pageState.isContentState() && !force) {
          pageState.postContentState()
          postToast(exception.message)
        } else {
          pageState.postErrorState(exception.message, force)
        }
      }
    }
  }



}
