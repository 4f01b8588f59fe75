/*
 * Runs on a background thread and waits up to timeout milliseconds. If the view's loadGeneration
 * still equals the generation captured when the load started, it then posts the timeout check to
 * the UI thread.
 */
package com.wellebex.hybrid;

final class LoadTimeoutRunnable implements Runnable {
	
	final HybridWebView owner;
	final int timeout;
	final HybridWebView mView;
	final int currentLoadItem;
	final Runnable timeoutCheck;
	
	LoadTimeoutRunnable(final HybridWebView owner, final int timeout, final HybridWebView view, final int currentLoadItem,
	                         final Runnable timeoutCheck) {
		this.owner = owner;
		this.timeout = timeout;
		this.mView = view;
		this.currentLoadItem = currentLoadItem;
		this.timeoutCheck = timeoutCheck;
	}
	
	public final void run() {
		try {
           synchronized (this) {
        	    // wait requires holding this object's monitor, and it returns after timeout ms
        	    // unless notified or interrupted.
        	    this.wait(this.timeout);
           }
		} catch(InterruptedException e) {
			e.printStackTrace();
		}

		// If page failed to load
		if (this.mView.loadGeneration == this.currentLoadItem) {
			this.mView.host.getActivity().runOnUiThread(this.timeoutCheck);
		}
	}
}
