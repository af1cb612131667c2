/*
 * Runs third-party login through ShareSDK and reports the outcome to one LoginCallback.
 * loginBySource stores the source name and callback in static fields and maps the name to a
 * platform. login checks for the needed client app where one is required, then starts
 * authorization with the shared platformListener, which reads those fields when the platform
 * answers. A newer login therefore replaces the callback of an older one still waiting, and each
 * outcome then clears the platform's stored account, on success only if it is still valid.
 */
package app.share.login;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import app.core.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ShareLogin {
    /**
     * Source name given to loginBySource, e.g. "qq", handed back as the last argument of
     * onSuccess.
     */
    public static String callback;
    public static final PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onCancel(Platform platform, int i) {
            Intrinsics.checkNotNullParameter(platform, "platform");
            platform.removeAccount(true);
            LoginCallback loginCallback = ShareLogin.source;
            if (loginCallback != null) {
                loginCallback.cancel();
            }
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Intrinsics.checkNotNullParameter(platform, "platform");
            Intrinsics.checkNotNullParameter(hashMap, "hashMap");
            String userId = platform.getDb().getUserId();
            String token = platform.getDb().getToken();
            // Example: a stored expiry of 7200000 becomes "7200"; zero or negative gives null.
            long expiresTime = platform.getDb().getExpiresTime();
            // 过期时间由毫秒换算为秒
            String valueOf = expiresTime > 0 ? String.valueOf(expiresTime / 1000) : null;
            LoginCallback loginCallback = ShareLogin.source;
            if (loginCallback != null) {
                Intrinsics.checkNotNullExpressionValue(userId, "userId");
                Intrinsics.checkNotNullExpressionValue(token, "openOauthToken");
                loginCallback.onSuccess(userId, token, valueOf, ShareLogin.callback);
            }
            // Account clearing runs on its own thread after the callback, even when no callback is
            // set.
            new Thread(new AccountRemover(platform)).start();
        }

        @Override
        public void onError(Platform platform, int i, Throwable th) {
            Intrinsics.checkNotNullParameter(platform, "platform");
            Intrinsics.checkNotNullParameter(th, "throwable");
            platform.removeAccount(true);
            // A throwable with no message shows "null", as String.valueOf turns a null reference
            // into that word.
            CommonUtilsKt.postToast(String.valueOf(th.getMessage()));
            LoginCallback loginCallback = ShareLogin.source;
            if (loginCallback != null) {
                loginCallback.onFailure();
            }
        }
    };
    public static LoginCallback source;

    public interface LoginCallback {
        void cancel();

        void onFailure();

        void onSuccess(String str, String str2, String str3, String str4);
    }

    /**
     * Wechat, WechatMoments and WechatFavorite require one client package and QQ and QZone
     * another; any other name, such as SinaWeibo.NAME, skips the check.
     */
    public static final void login(String str) {
        boolean z;
        String str2;
        if (!Intrinsics.areEqual(str, Wechat.NAME) && !Intrinsics.areEqual(str, WechatMoments.NAME)
                && !Intrinsics.areEqual(str, WechatFavorite.NAME)) {
            if (!Intrinsics.areEqual(str, QQ.NAME) && !Intrinsics.areEqual(str, QZone.NAME)) {
                z = true;
            } else {
                z = AppInstallChecker.isAppInstalled("com.tencent.mobileqq");
                // With the client missing only a toast appears; no LoginCallback method runs for
                // this attempt.
                if (!z) {
                    str2 = "您的QQ版本过低或者没有安装，需要升级或安装QQ才能使用！";
                    CommonUtilsKt.postToast(str2);
                }
            }
        } else {
            z = AppInstallChecker.isAppInstalled("com.tencent.mm");
            if (!z) {
                str2 = "您的微信版本过低或未安装微信，需要安装微信才能使用";
                CommonUtilsKt.postToast(str2);
            }
        }
        if (z) {
            Platform platform = ShareSDK.getPlatform(str);
            // Valid stored authorization is removed first, so the attempt never resumes an earlier
            // account.
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
            }
            platform.setPlatformActionListener(platformListener);
            platform.SSOSetting(false);
            platform.showUser(null);
        }
    }

    /**
     * Accepts "weixin", "qq" or "weibo"; the hash compare filters and equals confirms. Any other
     * source still overwrites both static fields but starts no login.
     */
    public static final void loginBySource(String str, LoginCallback loginCallback) {
        String str2;
        Intrinsics.checkNotNullParameter(str, "source");
        Intrinsics.checkNotNullParameter(loginCallback, "listener");
        // Set before login starts because platformListener reads them when the platform responds.
        callback = str;
        source = loginCallback;
        int hashCode = str.hashCode();
        if (hashCode != -791575966) {
            if (hashCode != 3616) {
                if (hashCode == 113011944 && str.equals("weibo")) {
                    str2 = SinaWeibo.NAME;
                    Intrinsics.checkNotNullExpressionValue(str2, "NAME");
                    login(str2);
                }
            } else if (str.equals("qq")) {
                str2 = QQ.NAME;
                Intrinsics.checkNotNullExpressionValue(str2, "NAME");
                login(str2);
            }
        } else if (str.equals("weixin")) {
            str2 = Wechat.NAME;
            Intrinsics.checkNotNullExpressionValue(str2, "NAME");
            login(str2);
        }
    }
}
