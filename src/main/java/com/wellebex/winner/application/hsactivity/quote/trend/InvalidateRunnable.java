/*
 * Redraws the main view's chart on the UI thread, posted from the timer thread of RefreshTask.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

final class InvalidateRunnable implements Runnable {
	final RefreshTask task;

	InvalidateRunnable(RefreshTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.view.fenshiView.invalidate();
	}
}
