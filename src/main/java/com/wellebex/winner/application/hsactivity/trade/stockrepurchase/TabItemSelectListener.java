/*
 * Moves the activity's view pager to the index chosen in the tab menu, so selecting item n shows
 * page n.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.winner.application.hsactivity.info.item.ItemSelectListener;

final class TabItemSelectListener implements ItemSelectListener {
	final StockRepurchaseTabActivity activity;

	TabItemSelectListener(StockRepurchaseTabActivity stockRepurchaseTabActivity) {
		this.activity = stockRepurchaseTabActivity;
	}

	@Override
	public final void onItemSelected(int index) {
		this.activity.viewPager.setCurrentItem(index);
	}
}
