/*
 * Keeps each link inside the same WebView by loading it there and returning true, and closes the
 * owning activity's progress dialog once a page finishes loading.
 */
package com.wellebex.winner.application.hsactivity.browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HtmlWebViewClient extends WebViewClient
{
  final HtmlActivity activity;

  HtmlWebViewClient(HtmlActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    this.activity.dismissProgressDialog();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    return true;
  }
}
