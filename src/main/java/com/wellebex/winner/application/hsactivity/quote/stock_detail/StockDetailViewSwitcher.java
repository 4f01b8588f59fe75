/*
 * Shows pager child 0 or 1 of the detail view for the matching tab and ignores other indexes;
 * unlike StockDetailSwitchRefresher it makes no extra call on tab 1.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.widget.OnNinePatchTabListener;

/**
 * 面板切换监听器
 */
final class StockDetailViewSwitcher implements OnNinePatchTabListener {

	final StockDetailView detailView;

	StockDetailViewSwitcher(StockDetailView detailView) {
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
			break;
		}
	}
}
