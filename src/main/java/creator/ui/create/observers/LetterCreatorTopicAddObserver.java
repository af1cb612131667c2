/*
 * Adds a topic chosen elsewhere, delivered as an EventAddTopic, to the view model's topic list
 * unless it is already there. The publish button's selected state is refreshed from isPublishable
 * before the list is touched.
 */
package creator.ui.create.observers;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.ui.databinding.LetterCreatorBinding;

import love.freebook.common.bean.topic.TopicBean;
import love.freebook.creator.event.EventAddTopic;
import love.freebook.creator.ui.create.LetterCreatorActivity;

public final class LetterCreatorTopicAddObserver implements Observer<EventAddTopic> {

    public LetterCreatorTopicAddObserver(LetterCreatorActivity letterCreatorActivity) {
        this.activity = letterCreatorActivity;
    }

    public final LetterCreatorActivity activity;

    @Override
    public final void onChanged(EventAddTopic obj) {
        final LetterCreatorActivity letterCreatorActivity = this.activity;
        final EventAddTopic eventAddTopic = (EventAddTopic) obj;
        final LetterCreatorActivity.Companion launcher = LetterCreatorActivity.Companion;
        Intrinsics.checkNotNullParameter(letterCreatorActivity, "this$0");
        ((LetterCreatorBinding) letterCreatorActivity.getBinding()).publishButton.setSelected(((love.freebook.creator.ui.create.LetterCreatorViewModel) letterCreatorActivity.getViewModel()).isPublishable());
        love.freebook.creator.ui.create.LetterCreatorViewModel viewModel = (love.freebook.creator.ui.create.LetterCreatorViewModel) letterCreatorActivity.getViewModel();
        final TopicBean topic = eventAddTopic.getTopic();
        Intrinsics.checkNotNullParameter(topic, "topic");
        Boolean bool = null;
        ArrayList<TopicBean> arrayList = (ArrayList) viewModel.topics.getValue();
        if (arrayList != null) {
            // Membership is checked with contains, so equality follows TopicBean.equals; bool
            // stays null when topics holds no list.
            bool = Boolean.valueOf(!arrayList.contains(topic));
        }
        // areEqual treats null as not TRUE, so a missing list and a duplicate topic both skip the
        // add and the postValue, and observers get no new emission.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            ArrayList<TopicBean> arrayList2 = (ArrayList) viewModel.topics.getValue();
            if (arrayList2 != null) {
                arrayList2.add(topic);
            }
            // The same list instance is posted back, because adding to it in place does not on its
            // own notify the observers of topics.
            viewModel.topics.postValue(viewModel.topics.getValue());
        }
    }
}
