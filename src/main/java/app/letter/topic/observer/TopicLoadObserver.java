package app.letter.topic.observer;

import android.view.View;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.core.CommonUtilsKt;

import love.freebook.common.bean.topic.TopicBean;
import love.freebook.core.view.brv.BindingAdapter;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.letter.R;
import love.freebook.letter.bean.TopicDetailBean;
import love.freebook.letter.ui.topic.TopicDetailActivity;

/**
 * Rebinds the topic screen header, adapter and refresh layout whenever new topic detail arrives.
 */
public final class TopicLoadObserver implements Observer<Object> {
  public final TopicDetailActivity activity;

  public TopicLoadObserver(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object t) {
    TopicDetailActivity this$0 = activity;
    TopicDetailBean detail = (TopicDetailBean) t;
    int i = TopicDetailActivity.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.getBinding().backgroundImage.setVisibility(View.VISIBLE);
    this$0.getBinding().toolbar.setNavigationIcon(R.drawable.icon_letter_back);
    RecyclerView recyclerView = this$0.getBinding().recyclerView;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
    BindingAdapter adapter = CommonUtilsKt.getBindingAdapter(recyclerView);
    PageRefreshLayout pageRefreshLayout = this$0.getBinding().refreshLayout;
    Intrinsics.checkNotNullExpressionValue(pageRefreshLayout, "binding.refreshLayout");
    // Hands the loaded detail to the refresh layout to finish its refresh or load-more state,
    // before the topic name header, which is no row of the first page's own.
    pageRefreshLayout.addData(detail);
    // Adds the topic name only while the adapter has no header, so repeated loads do not stack duplicate
    // headers.
    if (adapter.getHeaderCount() == 0) {
      adapter.addHeader(this$0.getViewModel().topicName.get());
    }
    this$0.getBinding().headImage.setVisibility(View.VISIBLE);
    // 0 is VISIBLE and 8 is GONE; a null isEmpty counts as not empty.
    this$0.getBinding().topicHead.getRoot().setVisibility((detail.isEmpty() == true) ? View.VISIBLE : View.GONE);
    TopicBean topic = detail.getTopic();
    // A missing topic gives a null title rather than throwing.
    this$0.getBinding().topicHead.setTitle(topic == null ? null : topic.getTopic_name());
    this$0.getBinding().topicHead.executePendingBindings();
  }
}
