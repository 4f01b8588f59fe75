/*
 * Runs on the UI thread to load one CurrencyInfo reply into the activity's adapter, set its row
 * count to the activity's total and redraw it, scrolling to the top only after the first load.
 */
package com.wellebex.winner.application.hsactivity.quote.outerexchange;

import com.wellebex.market.CurrencyInfo;

/**
 * 外汇行情 刷新数据
 * 
 */
final class OuterExchangeRefresher implements Runnable {
	final OuterExchangeActivity activity;
	final CurrencyInfo data;
	/**
	 * Holds the reply's row count, not an index.
	 */
	final int position; // 列表的长度

	OuterExchangeRefresher(OuterExchangeActivity activity, CurrencyInfo data,
			int position) {
		this.activity = activity;
		this.data = data;
		this.position = position;
	}

	@Override
	public final void run() {
		this.activity.adapter.setQuoteSource(this.data, this.position);
		this.activity.adapter.setRowCount(this.activity.totalCount);
		this.activity.adapter.notifyDataSetChanged();
		if (this.activity.initialized) {
			this.activity.initialized = false;
			this.activity.hListView.scrollToTop();
		}
	}
}
