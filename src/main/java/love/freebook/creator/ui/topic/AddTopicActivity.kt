/*
 * Lets the user search for topics and pick one to add to a letter. The typed text goes into
 * viewModel.queryFlow, results arrive through searchResult and are shown by SearchTopicObserver,
 * and pull-to-refresh repeats the search with the current query. Tapping an editable topic closes
 * the screen and posts an EventAddTopic over LiveEventBus for the editor to receive.
 */
package love.freebook.creator.ui.topic

import android.view.View
import androidx.appcompat.widget.SearchView
import app.core.addDividerDecoration
import app.core.postContentResult
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.ui.databinding.AddTopicBinding
import topic.addtopic.FocusRequester
import topic.addtopic.SearchTopicObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import love.freebook.common.bean.topic.TopicBean
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.creator.BR
import love.freebook.creator.R
import love.freebook.creator.event.EventAddTopic

class AddTopicActivity : BaseMvvmActivity<AddTopicBinding, AddTopicViewModel>(){

    companion object{
    }

    override val layoutId3 = R.layout.ct_activity_add_topic
    override val viewModelId = BR.viewModel
    override fun getStatusBarColor() = R.color.window_background

    override fun bindView(view: View) {
        binding.recyclerView.apply {
            itemAnimator = null
            setLinearLayoutManager()
            addDividerDecoration(16)
            setupBindingAdapter {
                addType<TopicBean>(this@AddTopicActivity, R.layout.ct_item_add_topic)
                onClick {
                    val item = getModel<TopicBean>()
                    // Taps on topics that are not editable do nothing.
                    if(item.editable()){
                        // finish only schedules the close, so the event below is still posted.
                        finish()
                        LiveEventBus.get(EventAddTopic::class.java.name, EventAddTopic::class.java)
                            .post(EventAddTopic(item))
                    }
                }
            }
        }
        // 刷新
        binding.refreshLayout.onRefresh{
            // The search reruns with whatever query is current, including the trailing space the
            // search listener may have added.
            viewModel.searchTopics(loaded, viewModel.queryFlow.value)
        }

        // 返回关键字结果
        viewModel.searchResult.observe(this, SearchTopicObserver(this))

        // 搜索
        binding.searchView.apply {
            setMaxLength(15)
            // The focus request is posted so it runs after bindView returns instead of during
            // setup.
            post(FocusRequester(this))
            setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.apply {
                        if (newText.isNullOrBlank()){
                            // The list is cleared in place and the same list is posted again so
                            // observers redraw it empty, and any search still running is
                            // cancelled.
                            searchResult.value?.clear()
                            searchResult.postValue(searchResult.value)
                            searchJob?.cancel()
                            pageState.postContentResult(false)
                        }
                        // 与当前关键字相同时追加空格，让 StateFlow 重新发出
                        queryFlow.value = if (queryFlow.value == newText) "$newText " else newText ?: ""
                    }
                    // Returning true tells SearchView the change has been handled.
                    return true
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting goes through the same path, so pressing search on an unchanged
                    // query still starts a new search.
                    onQueryTextChange(query)
                    return true
                }

            })
        }
    }

}
