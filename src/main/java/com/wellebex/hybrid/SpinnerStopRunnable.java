/*
 * On the UI thread, fires a spinner stop event through the client's web view.
 */
package com.wellebex.hybrid;

final class SpinnerStopRunnable implements Runnable {
	final SpinnerDelayRunnable parent;
	
	SpinnerStopRunnable(final SpinnerDelayRunnable parent) {
		this.parent = parent;
	}
	
	public final void run() {
		this.parent.client.webView.fireEvent("spinner", "stop");
	}
}
