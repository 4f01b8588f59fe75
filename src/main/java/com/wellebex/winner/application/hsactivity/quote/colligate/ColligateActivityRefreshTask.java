/*
 * Reloads everything the activity shows. It opens the progress dialog, re-subscribes quotes,
 * reloads the stock information list, and requests tick details only when the layout has a tick
 * view.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

final class ColligateActivityRefreshTask implements Runnable {
	
	/** 外部类的实例*/
	final ColligateActivity activity;
	
	ColligateActivityRefreshTask(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.showProgressDialog();
		activity.requestQuote();// 订阅行情, 分时数据随之重新请求
		activity.loadStockInformation(); // 刷新资讯列表

		if (activity.tickView != null) {// 没有明细页的布局不请求明细
			ColligateActivity.requestTickDetail(activity);// 明细重新请求
		}
	}
}
