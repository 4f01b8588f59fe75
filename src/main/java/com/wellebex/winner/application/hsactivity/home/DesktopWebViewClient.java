package com.wellebex.winner.application.hsactivity.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DesktopWebViewClient extends WebViewClient {

    DesktopWebViewClient(DesktopWebPageActivity paramDesktopWebPageActivity) {
        activity = paramDesktopWebPageActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    final DesktopWebPageActivity activity;
}
