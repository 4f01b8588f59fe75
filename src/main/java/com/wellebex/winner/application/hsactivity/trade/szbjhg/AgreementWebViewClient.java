package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of an agreement page inside the dialog's web view.
 */
final class AgreementWebViewClient extends WebViewClient {
    final AgreementSignEntrustView view;

    AgreementWebViewClient(AgreementSignEntrustView view) {
        this.view = view;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
