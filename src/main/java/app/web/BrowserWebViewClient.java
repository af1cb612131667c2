/*
 * Drives the page chrome of a WebViewActivity around its WebView. It shows the progress bar while
 * a page loads and hides it when loading ends. On a main-frame load error it blanks the page and
 * shows the binding's contentView with a message picked from network state and error code. Links
 * with the freebookreader scheme are handed to the system as a VIEW intent instead of being
 * loaded.
 */
package app.web;

import android.view.View;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.R;
import love.freebook.common.ui.WebViewActivity;
import love.freebook.core.base.BaseMvvmActivity;
import love.freebook.core.util.network.NetworkManager;

/**
 * WebViewActivity 的 WebViewClient：控制进度条和错误页，freebookreader 链接交给系统打开
 */
public final class BrowserWebViewClient extends WebViewClient {
    /**
     * Activity whose binding supplies the WebView, progress bar and contentView this client
     * updates.
     */
    public final WebViewActivity activity;

    public BrowserWebViewClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Errors for images, scripts and other subresources are ignored; a null request is treated
        // as a main-frame error.
        if (webResourceRequest != null && !webResourceRequest.isForMainFrame()) {
            return;
        }
        // Loading about:blank replaces the broken page behind the error view.
        WebView contentWebView = ((WebViewBinding) ((BaseMvvmActivity) this.activity).getBinding()).webView;
        if (contentWebView != null) {
            contentWebView.loadUrl("about:blank");
        }
        ProgressBar progressBar = ((WebViewBinding) ((BaseMvvmActivity) this.activity).getBinding()).progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        ((WebViewBinding) ((BaseMvvmActivity) this.activity).getBinding()).contentView.setVisibility(View.VISIBLE);
        // Offline always wins: the no-network text is shown whatever the error code.
        if (!NetworkManager.Companion.getInstance().connected) {
            ((TextView) ((WebViewBinding) ((BaseMvvmActivity) this.activity).getBinding()).contentView.findViewById(R.id.tip_desc)).setText(this.activity.getString(R.string.no_network_word));
            return;
        }
        // WebResourceError.getErrorCode exists from API 23; below that the code is not read and
        // the generic failure text is used.
        if (Build.VERSION.SDK_INT >= 23) {
            Integer errorCode = webResourceError == null ? null : Integer.valueOf(webResourceError.getErrorCode());
            // -8：请求超时
            if (errorCode != null && errorCode.intValue() == -8) {
                ((TextView) ((WebViewBinding) ((BaseMvvmActivity) this.activity).getBinding()).contentView.findViewById(R.id.tip_desc)).setText(this.activity.getString(R.string.no_network_word));
                return;
            }
            ((TextView) ((WebViewBinding) ((BaseMvvmActivity) this.activity).getBinding()).contentView.findViewById(R.id.tip_desc)).setText(this.activity.getString(R.string.loading_failure_word));
            return;
        }
        ((TextView) ((WebViewBinding) ((BaseMvvmActivity) this.activity).getBinding()).contentView.findViewById(R.id.tip_desc)).setText(this.activity.getString(R.string.loading_failure_word));
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // While WebViewActivity.isBlankPage reports true, starting a load leaves the progress bar
        // as it is.
        if (WebViewActivity.isBlankPage(this.activity)) {
            return;
        }
        ProgressBar progressBar = ((WebViewBinding) ((BaseMvvmActivity) this.activity).getBinding()).progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Hidden on finish whatever the outcome; ProgressChromeClient also hides it once progress
        // reaches 100.
        ProgressBar progressBar = ((WebViewBinding) ((BaseMvvmActivity) this.activity).getBinding()).progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only the freebookreader scheme is intercepted; any other URL, or a request with no URL,
     * falls through to the default handling.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri = null;
        String str = null;
        boolean z = false;
        try {
            if (!(webResourceRequest == null || (uri = webResourceRequest.getUrl()) == null)) {
                str = uri.getScheme();
            }
            if (Intrinsics.areEqual(str, "freebookreader")) {
                WebViewActivity webViewActivity2 = this.activity;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The scheme matched, so the request and its URL are non-null here.
                Intrinsics.checkNotNull(webResourceRequest);
                Uri url = webResourceRequest.getUrl();
                Intrinsics.checkNotNull(url);
                intent.setData(url);
                webViewActivity2.startActivity(intent);
                z = true;
            }
        } catch (Throwable unused) {
        }
        // If startActivity throws, for instance when no app handles the scheme, the error is
        // swallowed, z stays false and the WebView handles the URL as usual.
        return z ? true : super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
