/*
 * Shows the edit screen's status dialog while the upload state is true and dismisses it when the
 * state is false. It uses the activity's support fragment manager to show the dialog.
 * AvatarPickCallback registers it before posting true. A null value makes the not-null check
 * throw.
 */
package app.user2;

import androidx.lifecycle.Observer;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.mine.ui.user.UserModifyActivity;

/**
 * 观察图片上传状态
 */
public final class ModifyLoadingObserver implements Observer<Object> {
    public final UserModifyActivity activity;

    public ModifyLoadingObserver(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int NO_FLAG = UserModifyActivity.NO_FLAG;
        UserModifyActivity activity = this.activity;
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
