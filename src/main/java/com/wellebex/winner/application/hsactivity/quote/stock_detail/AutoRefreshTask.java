/*
 * Runnable that, when run, prints a trace line and asks the activity to request its detail data
 * again.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

//自动刷新任务
final class AutoRefreshTask implements Runnable {
	
	AutoRefreshTask(QuotationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		System.out.println("auto");
		QuotationDetailActivity.requestDetailData(activity);
	}

	final QuotationDetailActivity activity;
	
}
