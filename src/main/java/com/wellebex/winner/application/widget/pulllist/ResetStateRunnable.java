package com.wellebex.winner.application.widget.pulllist;

/**
 * Ends the pull indicator on the main thread.
 */
final class ResetStateRunnable implements Runnable {
	final PullToRefreshAdapterViewBase<?> view;

	ResetStateRunnable(PullToRefreshAdapterViewBase<?> view) {
		this.view = view;
	}

	@Override
	public final void run() {
		this.view.resetState();
	}
}
