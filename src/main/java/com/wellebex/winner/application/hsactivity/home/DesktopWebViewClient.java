/*
 * Keeps navigation inside the hosting WebView: each requested URL is loaded into the same view,
 * and returning true stops any other handler from taking it.
 */
package com.wellebex.winner.application.hsactivity.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DesktopWebViewClient extends WebViewClient {

    DesktopWebViewClient(DesktopWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    final DesktopWebPageActivity activity;
}
