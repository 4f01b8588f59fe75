/*
 * Runs on the UI thread after a load times out. It stops loading and reports the timeout to the
 * web view client as a load error for the url.
 */
package com.wellebex.hybrid;

import com.wellebex.hybrid.core.HybridLog;

final class TimeoutRunnable implements Runnable {
	
	final HybridWebView owner;
	final HybridWebView mView;
	final String url;
	
	TimeoutRunnable(final HybridWebView owner, final HybridWebView view, final String url) {
		this.owner = owner;
		this.mView = view;
		this.url = url;
	}
	
	public final void run() {
		this.mView.stopLoading();
		
        // Handle like a real HTTP error instead.
		new StringBuilder().append(HybridWebView.TAG).append(": TIMEOUT ERROR!");
		HybridLog.error();
		// Without a client, the view only stops loading and logs the timeout.
		if (owner.webViewClient != null) {
			owner.webViewClient.onReceivedError(mView, -6, "The connection to the server was unsuccessful.", url);
		}
	}
	
}
