/*
 * Bridges the tab menu to the pager: selecting menu item i moves StockTabActivity's ViewPager to
 * page i, after which the pager's page-change handling runs.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import com.wellebex.winner.application.hsactivity.info.item.ItemSelectListener;

final class StockTabSelectListener implements ItemSelectListener {
	final StockTabActivity activity;

	StockTabSelectListener(StockTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int i) {
		activity.viewPager.setCurrentItem(i);
	}
}
