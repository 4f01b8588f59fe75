/*
 * Turns head-view refreshing off while the chart selection is enabled and back on when it ends,
 * and does nothing if there is no head view.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

final class KlineHeadListener implements HeadVisibilityListener {
	final KlineViewMain klineView;

	KlineHeadListener(KlineViewMain klineView) {
		this.klineView = klineView;
	}

	@Override
	public final void onSelectionChanged(boolean enabled) {
		if (this.klineView.headView == null) {
			return;
		}
		if (enabled) {
			this.klineView.headView.setRefreshEnabled(false);
		} else {
			this.klineView.headView.setRefreshEnabled(true);
		}
	}
}
