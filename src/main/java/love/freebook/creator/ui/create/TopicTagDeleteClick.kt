package love.freebook.creator.ui.create

import android.view.View
import love.freebook.common.bean.topic.TopicBean

/**
 * Delete click of a chosen topic tag: drops the topic from the draft and posts the list again,
 * which rebuilds the tags.
 */
class TopicTagDeleteClick(val activity: LetterCreatorActivity, val topic: TopicBean) : (View) -> Unit {
    override fun invoke(view: View) {
        val topics = activity.viewModel.topics
        // The list is changed in place, so it is posted again to make observers fire. With no
        // list, null is posted.
        topics.value?.remove(topic)
        topics.postValue(topics.value)
    }
}
