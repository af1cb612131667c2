/*
 * Feeds topic search results into the activity's PageRefreshLayout. When a result reports page 1,
 * addData first gets null and then the result; for any other page, or for a null result, only the
 * result is added.
 */
package topic.addtopic;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.creator.bean.SearchTopicBean;
import love.freebook.creator.ui.topic.AddTopicActivity;

/**
 * 搜索话题
 */
public final class SearchTopicObserver implements Observer {

    public final AddTopicActivity activity;

    public SearchTopicObserver(AddTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        AddTopicActivity activity = this.activity;
        // The Observer is raw, so the value is cast here; a value that is not a SearchTopicBean
        // throws ClassCastException.
        SearchTopicBean searchTopicBean = (SearchTopicBean)value;
        AddTopicActivity.Companion companion = AddTopicActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Integer page;
        // A null result gives a null page, so the first-page step is skipped, and null is still
        // passed to addData below.
        if (searchTopicBean == null) {
            page = null;
        } else {
            page = searchTopicBean.getPage();
        }
        // 第一页时先清空已有数据
        if (page != null && page.intValue() == 1) {
            PageRefreshLayout refreshLayout = activity.getBinding().refreshLayout;
            Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.refreshLayout");
            refreshLayout.addData(null);
        }
        // For page 2 and later this is the only call, so results go straight to addData after
        // those already shown.
        PageRefreshLayout refreshLayout = activity.getBinding().refreshLayout;
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.refreshLayout");
        refreshLayout.addData(searchTopicBean);
    }
}
