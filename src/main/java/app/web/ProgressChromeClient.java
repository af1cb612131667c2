/*
 * Mirrors WebView load progress onto the activity's progress bar, except while
 * WebViewActivity.isBlankPage reports true.
 */
package app.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.ui.binding.WebViewBinding;

import love.freebook.common.ui.WebViewActivity;
import love.freebook.core.base.BaseMvvmActivity;

public final class ProgressChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public ProgressChromeClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        if (!WebViewActivity.isBlankPage(this.activity)) {
            int i2 = 0;
            ProgressBar progressBar = ((WebViewBinding) ((BaseMvvmActivity) this.activity).getBinding()).progressBar;
            if (progressBar != null) {
                // 8 is View.GONE and 0 is View.VISIBLE, so e.g. 60 shows the bar and 100 or more
                // hides it.
                if (i >= 100) {
                    i2 = 8;
                }
                progressBar.setVisibility(i2);
            }
            ((WebViewBinding) ((BaseMvvmActivity) this.activity).getBinding()).progressBar.setProgress(i);
        }
    }
}
