/*
 * Follow handling and profile navigation for users. followClick skips a null user, or one whose id
 * is in pendingFollows; otherwise it passes a FollowClickAction to the login provider's
 * requireLogin. sendFollow hands the user straight to UserHandler without either check.
 */
package app.ui.click;

import android.util.LongSparseArray;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import love.freebook.common.bean.user.UserBean;
import love.freebook.common.handler.FollowClickAction;
import love.freebook.common.handler.UserHandler;
import love.freebook.common.router.provider.LoginProviderKt;

/** 用户关注与个人主页跳转 */
public final class UserActions {

    public static final UserActionsCompanion Companion = new UserActionsCompanion(null);

    /** 含有该用户 id 时跳过关注请求 */
    public final static LongSparseArray<Boolean> pendingFollows = new LongSparseArray<>();

    /** 登录后处理关注点击（pendingFollows 中已有时跳过） */
    public static void followClick(View v, UserBean u) {
        if (u == null) return;
        // A negative indexOfKey means the follow is not pending; only then is login required
        // before following.
        if (pendingFollows.indexOfKey(u.getId()) >= 0) return;
        LoginProviderKt.getLoginProvider().requireLogin(null, new FollowClickAction(u, v));
    }

    /** 交给 sendFollowClick 任务异步提交关注 */
    public static void sendFollow(UserBean u) {
        UserHandler.sendFollowClick(u);
    }

    public static final class UserActionsCompanion {

        public UserActionsCompanion(DefaultConstructorMarker marker) {}

        /** 打开他人个人主页 */
        public void openUserPage(UserBean u) {
            if (u == null) return;
            // Only the user id is passed, and RouteNavigator's type 19 uses this same route.
            ARouter.getInstance().build("/mine/userpage").withLong("id", u.getId()).navigation();
        }
    }

}
