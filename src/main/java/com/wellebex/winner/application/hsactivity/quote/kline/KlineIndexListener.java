/*
 * Passes the chart's request for more K-line data, with the index the chart reports, to the owning
 * view, but only once its firstLoad flag is set.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.application.hsactivity.base.spec.ChartCallback;

final class KlineIndexListener implements ChartCallback {
	final KlineViewMain klineView;

	KlineIndexListener(KlineViewMain klineView) {
		this.klineView = klineView;
	}

	@Override
    public final void requestMoreData(int index) {
		if (this.klineView.firstLoad) {
			this.klineView.requestKline(index);
		}
	}
}
