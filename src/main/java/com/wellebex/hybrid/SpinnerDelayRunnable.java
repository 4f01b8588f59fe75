/*
 * Sleeps two seconds off the UI thread, then posts a SpinnerStopRunnable to the UI thread. An
 * interrupt skips the stop.
 */
package com.wellebex.hybrid;

final class SpinnerDelayRunnable implements Runnable {
	final HybridWebViewClient client;
	
	SpinnerDelayRunnable(final HybridWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		try {
			Thread.sleep(2000L);
			this.client.host.getActivity().runOnUiThread(new SpinnerStopRunnable(this));
	    } catch(InterruptedException e) {
	    }
	}
}
