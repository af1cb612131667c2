/*
 * Backs a topic's post list: onCreate reads the topic id and name from the launching intent, and
 * requestData uses that id to fetch one page of posts. Each successful response may replace the
 * observable title with the server's topic name, is merged with the previously loaded bean, and is
 * then posted to topicDetail for the UI. pageState sees every response, successful or not.
 * onCreate must run before requestData, or the request goes out with topic id 0.
 */
package love.freebook.letter.ui.topic

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.handleResponse
import app.comment.api2.CommentApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import love.freebook.common.bus.event.EventLetterFav
import love.freebook.common.bus.event.EventLetterLike
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.letter.bean.TopicDetailBean

class TopicDetailViewModel : BaseMvvmViewModel() {

    var topicId = 0L

    private var job: Job? = null
    private val api = retrofit.create(CommentApi::class.java)

    @JvmField
    var topicName: ObservableField<String> = ObservableField()
    @JvmField
    val topicDetail: MutableLiveData<TopicDetailBean> = MutableLiveData()


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A missing "id" extra, or a null intent, leaves topicId at 0.
        topicId = intent?.getLongExtra("id", 0L) ?: 0L
        topicName.set(intent?.getStringExtra("name") ?: "")
        // Like and favourite events update the items of the currently loaded list
        EventLetterLike.observe(owner) {
            topicDetail.value?.data
        }
        EventLetterFav.observe(owner) {
            topicDetail.value?.data
        }
    }


    fun requestData(page: Int) {
        job = viewModelScope.launch {
            val response = requestHttp<TopicDetailBean> {
                // Pages hold 20 posts and are filtered by the "topic" type.
                api.getTopicPosts(page, topicId, "topic", 20)
            }
            pageState.handleResponse(response, "暂无手札")
            if (response.isSuccess()) {
                // Throws if a successful response carries null data.
                val bean = response.data!!
                // Keeps the name from the intent when the response has no topic or no topic_name.
                topicName.set(bean.topic?.topic_name ?: topicName.get())
                // On the first load topicDetail has no value, so null is passed to mergeFrom.
                bean.mergeFrom(topicDetail.value)
                topicDetail.postValue(bean)
            }
        }
    }


}
