package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Tells the view group's code listener, on the UI thread, that the code was not found.
 */
final class StockCodeNotifier implements Runnable {

	final OfflineLinkageViewGroup group;
	final StockCodeCallback callback;

	StockCodeNotifier(OfflineLinkageViewGroup group, StockCodeCallback callback) {
		this.group = group;
		this.callback = callback;
	}

	@Override
	public final void run() {
		if (callback != null) {
			callback.onNotFound();
		}
	}
}
