/*
 * Keeps link navigation inside a BuyEntrustActivity's WebView by loading each requested URL into
 * that same view instead of handing it elsewhere.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BuyEntrustWebViewClient extends WebViewClient {

    final BuyEntrustActivity activity;

    BuyEntrustWebViewClient(BuyEntrustActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        webview.loadUrl(url);
        return false;
    }

}
