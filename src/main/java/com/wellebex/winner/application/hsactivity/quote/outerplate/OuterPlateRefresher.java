/*
 * Runs on the UI thread to redraw the adapter that OuterPlateActivity has already loaded and,
 * after the first load only, scroll the list to the top.
 */
package com.wellebex.winner.application.hsactivity.quote.outerplate;

/**
 * 外盘行情刷新数据
 * 
 */
final class OuterPlateRefresher implements Runnable {
	final OuterPlateActivity activity;

	OuterPlateRefresher(OuterPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.adapter.notifyDataSetChanged();
		if (this.activity.initialized) {
			this.activity.initialized = false;
			this.activity.hListView.scrollToTop();
		}
	}
}
