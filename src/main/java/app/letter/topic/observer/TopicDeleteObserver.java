/*
 * Removes a deleted letter from the topic detail shown by the activity when a letter-delete event
 * arrives. The handler reads the detail held in the activity's view model and finds the letter by
 * id. It removes that letter from the loaded list and refreshes the LiveData. It then posts an
 * empty page state when the total is zero, or otherwise runs a callback built from the activity
 * when the detail reports another page.
 */
package app.letter.topic.observer;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.core.CommonUtilsKt;

import java.util.Iterator;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bus.event.EventLetterDelete;
import love.freebook.letter.bean.TopicDetailBean;
import love.freebook.letter.ui.topic.TopicDetailActivity;
import love.freebook.letter.ui.topic.TopicDetailActivityBusLambda;
import love.freebook.letter.ui.topic.TopicDetailViewModel;

public final class TopicDeleteObserver implements Observer<EventLetterDelete> {
  public final TopicDetailActivity activity;

  public TopicDeleteObserver(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(EventLetterDelete t) {
    TopicDetailActivity this$0 = activity;
    EventLetterDelete event = (EventLetterDelete) t;
    int initialIndex = TopicDetailActivity.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    TopicDetailViewModel viewModel = this$0.getViewModel();
    long letterId = event.getId();
    Function0<Unit> notify = new TopicDetailActivityBusLambda(this$0);
    Intrinsics.checkNotNullParameter(notify, "notify");
    TopicDetailBean value = viewModel.topicDetail.getValue();
    // If no detail is loaded yet there is nothing to remove, so the event is dropped.
    if (value != null) {
      // position of the deleted letter in the loaded list, -1 if absent
      int indexOf = 0;
      Iterator<LetterBean> iterator = value.getData().iterator();
      while (true) {
        if (!iterator.hasNext()) {
          indexOf = -1;
          break;
        } else if (iterator.next().getId() == letterId) {
          break;
        } else {
          indexOf++;
        }
      }
      if (indexOf >= 0) {
        value.getData().remove(indexOf);
        CommonUtilsKt.refreshLiveData(viewModel.topicDetail);
        boolean hasMore = CommonUtilsKt.getHasNextPage(value);
        // This is checked before hasMore, so a zero total shows the empty state and never runs the
        // callback.
        if (value.getTotal() == 0) {
          CommonUtilsKt.postEmptyState(viewModel.getPageState(), "暂无手札");
        } else if (hasMore) {
          notify.invoke();
        }
      }
    }
  }
}
