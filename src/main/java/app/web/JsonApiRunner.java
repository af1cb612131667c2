/*
 * Parses one JSON message and forwards it to WebViewActivity.handleJsCall on the given activity.
 * "apiname" and "callname" are required and read as strings, while "data" is optional.
 */
package app.web;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.ui.WebViewActivity;

import org.json.JSONObject;

public final class JsonApiRunner implements Runnable {
    public final String json;
    public final WebViewActivity activity;

    public JsonApiRunner(String str, WebViewActivity webViewActivity) {
        this.json = str;
        this.activity = webViewActivity;
    }

    @Override
    public final void run() {
        String str = this.json;
        WebViewActivity webViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(str, "$json");
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        try {
            JSONObject jSONObject = new JSONObject(str);
            // getString also accepts a number, e.g. 5 becomes "5".
            String string = jSONObject.getString("apiname");
            String string2 = jSONObject.getString("callname");
            // Example: {"apiname":"share","callname":"cb"} gives data null; leaving out apiname
            // throws before handleJsCall is reached, so no call happens.
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            Intrinsics.checkNotNullExpressionValue(string, "apiname");
            Intrinsics.checkNotNullExpressionValue(string2, "callname");
            WebViewActivity.handleJsCall(webViewActivity, string, string2, optJSONObject);
        } catch (Throwable unused) {
            // 解析或调用失败时忽略
        }
    }
}
