/*
 * Shows pager child 0 or 1 of the detail view for the selected tab; tab 1 also calls
 * StockDetailView.access$800, and any other index is ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.widget.OnNinePatchTabListener;

/**
 * 面板切换监听器
 */
final class StockDetailSwitchRefresher implements OnNinePatchTabListener {

	final StockDetailView detailView;

	StockDetailSwitchRefresher(StockDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onTabSelected(int index) {
		switch (index) {
		case 0:
			detailView.pager.setDisplayedChild(0);
			break;
		case 1:
			detailView.pager.setDisplayedChild(1);
			StockDetailView.access$800(detailView);
			break;
		}
	}
}
