package com.wellebex.winner.application.hsactivity.quote.colligate;

/**
 * The progress dialog is shown before the requests go out. ColligateActivityMessageHandler
 * dismisses it when responses arrive.
 */
final class ColligateActivityRefreshTask implements Runnable {
	
	/** 外部类的实例*/
	final ColligateActivity activity;
	
	ColligateActivityRefreshTask(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.showProgressDialog();
		activity.requestQuote();// 订阅行情
		activity.loadStockInformation(); // 刷新资讯列表

		ColligateActivity.loadTrendData(activity);// 趋势分析数据重新请求

		ColligateActivity.loadDetailData(activity);// 详细行情重新请求
	}
}
