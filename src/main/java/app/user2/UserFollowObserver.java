/*
 * Applies a follow event to the user shown on the page. When user info is loaded and the event's
 * id is non-zero and equal to that user's id, the event's follow flag and follow type are passed
 * to updateFollow. Events for other users, events with a zero id, and events that arrive before
 * user info loads are ignored.
 */
package app.user2;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.bus.event.EventUserFollow;
import love.freebook.mine.bean.MineUserBean;
import love.freebook.mine.ui.user.UserPageActivity;
import love.freebook.mine.ui.user.UserPageViewModel;

/**
 * 关注变化通知
 */
public final class UserFollowObserver implements Observer<EventUserFollow> {

    public final UserPageActivity activity;

    public UserFollowObserver(UserPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(EventUserFollow obj) {
        int FIRST_PAGE_INDEX = UserPageActivity.FIRST_PAGE_INDEX;
        UserPageActivity activity = this.activity;
        EventUserFollow it = (EventUserFollow) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        UserPageViewModel viewModel = (UserPageViewModel) activity.getViewModel();

        long targetId = it.getId();
        boolean folow = it.getFollow();
        int count = it.getFollowType();
        MineUserBean userInfo = viewModel.userInfo;
        if (userInfo != null && targetId != 0 && targetId == userInfo.getUser().getId()) {
            //更新用户关注状态
            userInfo.getUser().updateFollow(folow, count);
        }
    }
}
