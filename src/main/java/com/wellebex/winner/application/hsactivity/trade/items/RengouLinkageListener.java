package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.fund.StockInfoRequest;

/**
 * The code lookups of TradeETFrengouView: the found stock or ETF sets the accounts of its market and the
 * available balance tip; a cleared code forgets both.
 */
final class RengouLinkageListener implements ResultCallback {
	private final TradeETFrengouView view;

	RengouLinkageListener(TradeETFrengouView view) {
		this.view = view;
	}

	@Override
	public final void onEmpty() {
		view.stockInfo = null;
		view.etfInfo = null;
	}

	@Override
	public final void onQueryResult(StockInfoRequest stockInfo) {
		view.stockInfo = stockInfo;
		view.setAccounts(stockInfo.getExchangeType());
		view.showTipLater();
	}

	@Override
	public final void onStockResult(StockRecord etfInfo) {
		view.etfInfo = etfInfo;
		view.setAccounts(etfInfo.getExchangeType());
		view.showTipLater();
	}
}
