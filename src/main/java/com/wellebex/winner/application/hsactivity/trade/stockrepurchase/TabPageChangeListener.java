/*
 * Keeps the tab menu and currentTab of StockRepurchaseTabActivity in step with the page the pager
 * selects, then refreshes that page. Each position maps to the product view or to a child activity
 * looked up by a letter key in the activity manager.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

final class TabPageChangeListener implements OnPageChangeListener {
	final StockRepurchaseTabActivity activity;

	TabPageChangeListener(StockRepurchaseTabActivity stockRepurchaseTabActivity) {
		this.activity = stockRepurchaseTabActivity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// Skipping an unchanged position avoids refreshing the same page twice.
		if (this.activity.currentTab == position) {
			return;
		}
		
		activity.menuBar.setSelection(position);
		activity.currentTab = position;
		
		// Positions 0 to 4 map to the product view and then the activities under B, E, C and D.
		// Any other position only updates the menu and currentTab.
		switch (position) {
		case 0:
			activity.productView.requestKinds();
			break;
		case 1:
			((RepurchaseReturnEntrustPage) activity.activityManager.getActivity("B")).onResume();
			break;
		case 2:
			((TradeAbstractListActivity) activity.activityManager.getActivity("E")).reload();
			break;
		case 3:
			((TradeAbstractListActivity) activity.activityManager.getActivity("C")).reload();
			break;
		case 4:
			((MyRepurchaseActivity) activity.activityManager.getActivity("D")).queryData();
			break;
		}
	}
}
