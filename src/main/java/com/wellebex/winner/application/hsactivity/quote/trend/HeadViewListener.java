/*
 * Header callbacks for moving to the previous or next stock. Both open the trend page for the
 * given stock through PageNavigator, so the two directions differ only in which stock the caller
 * passes.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadListener;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.PageNavigator;

/**
 * 表头操作事件监听器
 */
final class HeadViewListener implements ColligateHeadListener {

	/**
	 * 活动实例的引用
	 */
	final FenshiActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            活动实例的引用
	 */
	HeadViewListener(FenshiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreviousStock(SecurityQuote stock) {
		PageNavigator.openTrend(activity, stock);
	}

	@Override
	public final void onNextStock(SecurityQuote stock) {
		PageNavigator.openTrend(activity, stock);
	}
}
