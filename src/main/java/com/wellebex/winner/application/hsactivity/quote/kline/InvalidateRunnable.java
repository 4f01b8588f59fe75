package com.wellebex.winner.application.hsactivity.quote.kline;

/**
 * Redraws the K-line chart on the UI thread.
 */
final class InvalidateRunnable implements Runnable {
	final KlineView klineView;

	InvalidateRunnable(KlineView klineView) {
		this.klineView = klineView;
	}

	@Override
	public final void run() {
		klineView.invalidate();
	}
}
