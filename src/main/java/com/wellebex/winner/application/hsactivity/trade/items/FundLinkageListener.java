package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.i.trade.StockRecord;

/**
 * The ETF code lookup of TradeETFgufenhuangouView.
 */
final class FundLinkageListener implements StockCodeCallback {
	private final TradeETFgufenhuangouView view;

	FundLinkageListener(TradeETFgufenhuangouView view) {
		this.view = view;
	}

	@Override
	public final void onNotFound() {
		view.fundInfo = null;
	}

	@Override
	public final void onStockLoaded(StockRecord fundInfo) {
		view.fundInfo = fundInfo;
	}
}
