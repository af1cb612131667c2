/*
 * Receives the ScanResult delivered to an activity result callback and sends the user either to a
 * book detail page through BookUtils or to a WebViewActivity for a scanned URL.
 */
package home.recommend.ui;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import app.ui.click.BookUtils;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.bean.book.BookBean;
import love.freebook.common.bean.scan.ScanResult;
import love.freebook.common.ui.WebViewActivity;
import love.freebook.home.ui.recommend.HomeRecommendFragment;

/**
 * Handles a scan result: a book found opens its detail page and takes priority over a URL, and a
 * result with neither does nothing.
 */
public final class ScanResultObserver implements ActivityResultCallback<ScanResult> {
    public final HomeRecommendFragment recommendFragment;

    public ScanResultObserver(HomeRecommendFragment homeRecommendFragment) {
        this.recommendFragment = homeRecommendFragment;
    }

    @Override
    public final void onActivityResult(ScanResult obj) {
        Fragment fragment = this.recommendFragment;
        ScanResult scanResult = (ScanResult) obj;
        if (scanResult.getBook() != null) {
            BookBean book = scanResult.getBook();
            // checkNotNull repeats the null test above on a second getBook call, and it would
            // throw if the two calls returned different results.
            Intrinsics.checkNotNull(book);
            BookUtils.Companion.openDetail(book);
        } else {
            String url = scanResult.getUrl();
            // An empty URL string counts as no URL, so nothing opens.
            if (!(url == null || url.length() == 0)) {
                WebViewActivity.Companion webViewCompanion = WebViewActivity.Companion;
                // requireContext throws if the fragment is no longer attached when the result
                // arrives.
                Context requireContext = fragment.requireContext();
                String url2 = scanResult.getUrl();
                Intrinsics.checkNotNull(url2);
                webViewCompanion.start(requireContext, url2);
            }
        }
    }
}
