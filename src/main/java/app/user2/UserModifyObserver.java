/*
 * Copies an emitted UserEntry into the edit screen's view model: the entry itself, its avatar, its
 * nickname and its intro. A null or empty intro puts fixed hint text into intro and sets
 * introEmpty to true; otherwise the real intro is used and introEmpty is false. A null entry
 * leaves every field as it was.
 */
package app.user2;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.room.entry.UserEntry;
import love.freebook.mine.ui.user.UserModifyActivity;
import love.freebook.mine.ui.user.UserModifyViewModel;

/**
 * 观察用户信息数据变化
 */
public final class UserModifyObserver implements Observer<Object> {

    public final UserModifyActivity activity;

    public UserModifyObserver(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int NO_FLAG = UserModifyActivity.NO_FLAG;
        UserModifyActivity activity = this.activity;
        UserEntry it = (UserEntry) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        UserModifyViewModel viewModel = (UserModifyViewModel) activity.getViewModel();

        if (it != null) {
            viewModel.userEntry = it;
            viewModel.avatar.set(it.getAvatar());
            viewModel.nickname.set(it.getNickname());
            String intro = it.getIntro();
            if (intro == null || intro.length() == 0) {
                viewModel.intro.set("填写简介结识更多书友");
                viewModel.introEmpty.set(true);
                return;
            }
            viewModel.intro.set(it.getIntro());
            viewModel.introEmpty.set(false);
        }
    }
}
