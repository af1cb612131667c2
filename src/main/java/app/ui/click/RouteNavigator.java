/*
 * Maps a numeric type, together with an id and a url, to one navigation target. Most types build
 * an ARouter route that carries the id or a main-screen index. Type 13 instead opens the url with
 * an external VIEW intent, started from the top activity of ActivityStack. Any exception thrown
 * inside the switch is caught and discarded, so a failed navigation does not reach the caller.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

import app.core.util.ActivityStack;

/** 跳转分发：把 {type, id, url} 映射到 ARouter 路由 */
public final class RouteNavigator {

    /** 跳转分发：1/2/3/4/9 书信详情 / 11 书籍详情 / 12 应用内 WebView / 13 外部浏览器 / 14、15、18 首页第 0、1、2 页 / 16 专题详情 / 17 搜书 / 19 个人主页 / 20 设置 / 其余无动作；出错时忽略 */
    public static void navigate(int type, long id, String url) {
        try {
            // Unlisted types fall out of the switch with no action. Each case reads only the id or
            // url it needs.
            switch (type) {
                case 15:
                    // Types 14, 15 and 18 all open /app/main and differ only in the index extra,
                    // which is 0, 1 and 2.
                    ARouter.getInstance().build("/app/main").withInt("index", 1).navigation();
                    break;
                case 16:
                    ARouter.getInstance().build("/letter/detail/topic/activity").withLong("id", id).navigation();
                    break;
                case 18:
                    ARouter.getInstance().build("/app/main").withInt("index", 2).navigation();
                    break;
                // Types 1 to 4 share this route and pass only the id.
                case 1:
                case 2:
                case 3:
                case 4:
                    ARouter.getInstance().build("/letter/detail/normal/activity")
                            .withLong("id", id)
                            .navigation();
                    break;
                case 9:
                    // Type 9 reaches the same letter detail route as types 1 to 4.
                    ARouter.getInstance().build("/letter/detail/normal/activity").withLong("id", id).navigation();
                    break;
                case 11:
                    ARouter.getInstance().build("/book/detail").withLong("id", id).navigation();
                    break;
                case 17:
                    ARouter.getInstance().build("/book/search").navigation();
                    break;
                case 13:
                    // With no activity on ActivityStack, type 13 does nothing.
                    Activity activity = ActivityStack.top();
                    if (activity != null) {
                        // Any exception thrown here, such as no activity being able to handle the
                        // intent, is swallowed by the catch below.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    break;
                case 12:
                    // The url goes to the in-app web view as the "url" extra.
                    ARouter.getInstance().build("/common/webview")
                            .withString("url", url).navigation();
                    break;
                case 19:
                    ARouter.getInstance().build("/mine/userpage").withLong("id", id).navigation();
                    break;
                case 20:
                    ARouter.getInstance().build("/mine/settings").navigation();
                    break;
                case 14:
                    ARouter.getInstance().build("/app/main").withInt("index", 0).navigation();
                    break;
            }
        } catch (Throwable ignored) {
        }
    }
}
