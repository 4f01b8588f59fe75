package com.wellebex.hybrid.core;

import com.wellebex.hybrid.HybridWebView;

final class LoadJsRunnable implements Runnable {
	final HybridWebView webView;
	final String js;

	LoadJsRunnable(HybridWebView webView, String js) {
		this.webView = webView;
		this.js = js;
	}

	@Override
	public final void run() {
		this.webView.loadUrl(this.js);
	}
}
