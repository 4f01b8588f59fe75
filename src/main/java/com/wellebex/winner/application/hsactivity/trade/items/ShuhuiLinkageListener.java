package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.fund.StockInfoRequest;

/**
 * The code lookups of TradeETFshuhuiView: the found ETF sets the accounts of its market and asks
 * for the redeemable portion; a cleared code forgets it.
 */
final class ShuhuiLinkageListener implements ResultCallback {
	private final TradeETFshuhuiView view;

	ShuhuiLinkageListener(TradeETFshuhuiView view) {
		this.view = view;
	}

	@Override
	public final void onEmpty() {
		view.stockInfo = null;
		view.etfInfo = null;
		view.enableShuhuiPortionView.setText("");
	}

	@Override
	public final void onQueryResult(StockInfoRequest stockInfo) {
		view.stockInfo = stockInfo;
		view.setAccounts(stockInfo.getExchangeType());
		TradeETFshuhuiView.queryEnablePortion(view);
	}

	@Override
	public final void onStockResult(StockRecord etfInfo) {
		view.etfInfo = etfInfo;
		view.setAccounts(etfInfo.getExchangeType());
		TradeETFshuhuiView.queryEnablePortion(view);
	}
}
