/*
 * Marks the shown profile as the viewer's own after a login event whose uid equals the page's user
 * id, by setting the isMine flag on the loaded user info. If the ids differ, or the user info or
 * its flag is still null, nothing changes. The flag is only ever set to true here, never cleared.
 */
package app.user2;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.bus.event.EventLogin;
import love.freebook.mine.bean.MineUserBean;
import love.freebook.mine.ui.user.UserPageActivity;
import love.freebook.mine.ui.user.UserPageViewModel;

/**
 * 如果是个人主页，用户登录则变为可编辑
 */
public final class LoginStateObserver implements Observer<EventLogin> {

    public final UserPageActivity activity;

    public LoginStateObserver(UserPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(EventLogin obj) {
        int FIRST_PAGE_INDEX = UserPageActivity.FIRST_PAGE_INDEX;
        UserPageActivity activity = this.activity;
        EventLogin it = (EventLogin) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (((UserPageViewModel) activity.getViewModel()).getUserId() == it.getUserEntry().getUid()) {
            MineUserBean userInfo = ((UserPageViewModel) activity.getViewModel()).userInfo;
            if (userInfo != null) {
                ObservableBoolean isMine = userInfo.isMine();
                if (isMine != null) {
                    isMine.set(true);
                }
            }
        }
    }
}
