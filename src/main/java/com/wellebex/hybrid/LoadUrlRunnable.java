/*
 * Runs on the UI thread. It starts the timeout watcher on a new thread and then loads the url
 * directly, so the timeout clock starts just before the load.
 */
package com.wellebex.hybrid;

final class LoadUrlRunnable implements Runnable {
	
	final HybridWebView owner;
	final Runnable waiter;
	final HybridWebView mView;
	final String url;
	
	LoadUrlRunnable(final HybridWebView owner, final Runnable waiter, final HybridWebView view, final String url) {
		this.owner      = owner;
		this.waiter     = waiter;
		this.mView      = view;
		this.url 		= url;
	}
	
	public final void run() {		
		new Thread(this.waiter).start();
	    this.mView.loadUrlDirect(this.url);
	}
}
