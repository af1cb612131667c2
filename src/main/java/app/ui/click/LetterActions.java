/*
 * Entry points for actions on letters: login-gated like and favourite requests, a share dialog,
 * and navigation to the letter detail screen. likeClick checks likedLetters and favClick checks
 * favedLetters, each skipping the request when the letter id is present; otherwise they pass a
 * handler action to the login provider's requireLogin. openLetter goes through the companion's
 * openLetterDetail with scrollToComment false, which then calls openNormalDetail with the id.
 */
package app.ui.click;

import android.util.LongSparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;

import app.core.CommonUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.share.ShareBean;
import love.freebook.common.dialog.ShareDialog;
import love.freebook.common.handler.FavClickAction;
import love.freebook.common.handler.LikeClickAction;
import love.freebook.common.router.provider.LoginProviderKt;

/** 书信（{@code LetterBean}）点赞 / 收藏 / 分享 + 详情跳转，统一出口 */
public final class LetterActions {

    public static final LetterActionsCompanion Companion = new LetterActionsCompanion(null);

    /** 含有该书信 id 时跳过点赞请求 */
    public static final LongSparseArray<Boolean> likedLetters = new LongSparseArray<>();
    /** 含有该书信 id 时跳过收藏请求 */
    public static final LongSparseArray<Boolean> favedLetters = new LongSparseArray<>();

    /** 登录后给书信点赞（likedLetters 中已有时跳过） */
    public static void likeClick(LetterBean b) {
        if (b == null) return;
        // A negative indexOfKey means the id is absent; only then does the like go on to the login
        // step.
        if (likedLetters.indexOfKey(b.getId()) >= 0) return;
        LoginProviderKt.getLoginProvider().requireLogin(null, new LikeClickAction(b));
    }

    /** 点击收藏 Letter */
    public static void favClick(LetterBean b) {
        if (b == null) return;
        // Favourites use a separate map from likes, so a liked letter can still be favourited.
        if (favedLetters.indexOfKey(b.getId()) >= 0) return;
        LoginProviderKt.getLoginProvider().requireLogin(null, new FavClickAction(b));
    }

    /** 打开详情页 */
    public static void openLetter(LetterBean b) {
        // Opens the detail at its top, never scrolled to the comments.
        Companion.openLetterDetail(b, false);
    }

    public static final class LetterActionsCompanion {

        public LetterActionsCompanion(DefaultConstructorMarker marker) {}

        /** 分享：弹出分享弹窗 */
        public void share(View view, LetterBean item) {
            // Resolves the hosting activity from the view's context, and the share dialog is shown
            // on that activity's support fragment manager.
            AppCompatActivity activity = CommonUtilsKt.findAppCompatActivity(view.getContext());
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // ShareBean wraps the letter, with null as its second argument.
            if (supportFragmentManager != null)
                ShareDialog.Companion.show(supportFragmentManager, new ShareBean(item, null));
        }

        /** 跳转书信详情，可选滚动到评论 */
        public void openLetterDetail(LetterBean b, boolean scrollToComment) {
            // A null letter does nothing; otherwise only its id travels to the detail route.
            if (b != null) openNormalDetail(b.getId(), scrollToComment);
        }

        public void openNormalDetail(long id, boolean scrollToComment) {
            // The route extras are id and scrollToComment; unlike the book and topic routes, no
            // name is passed.
            ARouter.getInstance().build("/letter/detail/normal/activity").withLong("id", id).withBoolean("scrollToComment", scrollToComment).navigation();
        }
    }

}
