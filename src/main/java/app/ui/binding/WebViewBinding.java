/*
 * Exposes a page's content view, progress bar, toolbar and web view as final fields for callers to
 * drive directly; no bound variable is declared.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.NotchToolbar;

public abstract class WebViewBinding extends ViewDataBinding {
    public final View contentView;
    public final ProgressBar progressBar;
    public final NotchToolbar toolbar;
    public final WebView webView;

    /**
     * The subclass passes binding slots 5, 3, 6, 1 and 4 in this parameter order.
     */
    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View otherView, View contentView, ProgressBar progressBar, NotchToolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
