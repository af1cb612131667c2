/*
 * Runs a topic search screen: text pushed into queryFlow is debounced by 500 ms, blank values are
 * dropped, and each remaining value reaches searchTopics through SearchQueryCollector.
 * searchTopics cancels any earlier request, queries the API, puts the typed keyword first when it
 * is missing from the results, and posts results and page state via LiveData. Searching starts
 * only after onCreate, in the owner's lifecycle scope.
 */
package love.freebook.creator.ui.topic

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.core.postContentResult
import app.core.postErrorState
import app.core.postLoadingState
import app.state.PageState
import app.creator.api.CreatorApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import love.freebook.common.bean.topic.TopicBean
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.view.statelayout.Status
import love.freebook.creator.bean.SearchTopicBean

class AddTopicViewModel: BaseMvvmViewModel()
{
    val statusLiveData = MutableLiveData(PageState(Status.CONTENT))
    private val topicApi = retrofit.create(CreatorApi::class.java)
    val searchResult: MutableLiveData<SearchTopicBean> = MutableLiveData()
    val queryFlow = MutableStateFlow("")
    /**
     * Both names refer to one LiveData, so states posted to statusLiveData are what pageState
     * holds.
     */
    override val pageState: MutableLiveData<PageState> = statusLiveData

    var searchJob: Job? = null

    fun searchTopics(loaded: Boolean, key: String) {
        // Cancelling first stops a slower, older response from overwriting newer results.
        searchJob?.cancel()
        if (isDestroyed) return
        searchJob = viewModelScope.launch {
            // The loading state shows only when no list is on screen yet.
            if (!loaded) {
                statusLiveData.postLoadingState()
            }
            val result = requestHttp {
                topicApi.searchTopic(key)
            }

            if (result.isSuccess()) {
                val data = result.data!!
                val topicBean = TopicBean(key)
                topicBean.topic_type = -1
                // 结果中没有该关键词时，把它作为选项插到首位
                if (!data.data.contains(topicBean)) {
                    data.data.add(0, topicBean)
                }
                searchResult.postValue(data)
                statusLiveData.postContentResult(data.hasMore())
            }
            result.exception?.let {
                statusLiveData.postErrorState(it.message, true)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        owner.lifecycleScope.launch {
            queryFlow.debounce(500)
                .filter { it.isNotBlank() }.collect(SearchQueryCollector(this@AddTopicViewModel))
        }
    }

    private class SearchQueryCollector(private val model: AddTopicViewModel): FlowCollector<String> {
        override suspend fun emit(value: String) {
            // After one successful search the list always holds at least the keyword entry, so
            // later searches skip the loading state.
            val hasData = !model.searchResult.value?.data.isNullOrEmpty()
            // Trimming comes after the blank filter, so "  ab " searches "ab".
            model.searchTopics(hasData, value.trim())
        }
    }
}
