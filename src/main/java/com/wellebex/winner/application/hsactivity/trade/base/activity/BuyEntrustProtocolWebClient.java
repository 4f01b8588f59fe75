/*
 * WebView client for the protocol screen that loads each requested link into the same WebView
 * rather than handing it to another app.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BuyEntrustProtocolWebClient
extends WebViewClient {
    final BuyEntrustProtocolActivity activity;

    BuyEntrustProtocolWebClient(BuyEntrustProtocolActivity buyEntrustProtocolActivity) {
        this.activity = buyEntrustProtocolActivity;
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return false;
    }
}
