/*
 * Shows or hides the description screen's status dialog from a Boolean LiveData value. True shows
 * the dialog through the activity's support fragment manager, and false dismisses it. A null value
 * makes the not-null check throw.
 */
package app.user2;

import androidx.lifecycle.Observer;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.mine.ui.user.UserDescModifyActivity;

/**
 * 监听状态框显示状态
 */
public final class DescModifyObserver implements Observer<Object> {

    public final UserDescModifyActivity activity;

    public DescModifyObserver(UserDescModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int NO_FLAG = UserDescModifyActivity.NO_FLAG;
        UserDescModifyActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            activity.statusBarConfig.showSafely(fragmentManager);
        } else {
            activity.statusBarConfig.dismissSafely();
        }
    }
}
