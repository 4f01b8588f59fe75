/*
 * Dismisses the activity's progress dialog when a page finishes loading and keeps every clicked
 * link inside the same WebView.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class StraitBillWebViewClient extends WebViewClient {
    final StraitBillActivity activity;

    private StraitBillWebViewClient(StraitBillActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is unused; this only delegates to the private constructor.
     */
    StraitBillWebViewClient(StraitBillActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onPageFinished(android.webkit.WebView view, String url) {
        activity.dismissProgressDialog();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the url here stops the system from handling the navigation
        // itself.
        view.loadUrl(url);
        return true;
    }
}
