package com.wellebex.hybrid;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.hybrid.api.HybridHost;

/**
 * Passes the page's loading events to the plugins and lets them take over urls (such as hspage://).
 * A finished or failed load also ends the load's timeout.
 */
public class HybridWebViewClient extends WebViewClient {
	final HybridHost host;
	final HybridWebView webView;

	public HybridWebViewClient(HybridHost host, HybridWebView webView) {
		this.host = host;
		this.webView = webView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return this.webView.bridge.shouldHandleUrl(url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		this.webView.fireEvent("onPageStarted", url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		this.webView.loadGeneration++;
		this.webView.fireEvent("onPageFinished", url);
		// Stops a spinner 2 s later, should the page's own script never do it.
		new Thread(new SpinnerDelayRunnable(this)).start();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		this.webView.loadGeneration++;
		this.webView.fireEvent("onReceivedError", description + " (" + errorCode + "): " + failingUrl);
	}
}
