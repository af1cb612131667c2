/*
 * Opens the topic detail route for a topic, passing its id and topic name; a null topic is
 * ignored. The companion has only a constructor, which ignores its marker argument.
 */
package app.ui.click;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import love.freebook.common.bean.topic.TopicBean;

/** 专题点击跳转，供专题列表项委托 */
public final class TopicActions {

    public static final TopicActionsCompanion Companion = new TopicActionsCompanion(null);

    /** 打开专题详情 */
    public static void openTopic(TopicBean b) {
        if (b == null) return;
        ARouter.getInstance().build("/letter/detail/topic/activity")
                .withLong("id", b.getId())
                .withString("name", b.getTopic_name())
                .navigation();
    }

    public static final class TopicActionsCompanion {
        public TopicActionsCompanion(DefaultConstructorMarker marker) {}
    }

}
