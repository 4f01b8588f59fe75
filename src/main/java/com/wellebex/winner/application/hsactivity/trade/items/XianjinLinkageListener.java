package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.i.trade.StockRecord;

/**
 * The code lookup of TradeETFxianjinrengouView: the found ETF sets the accounts of its market,
 * its cash subscription limits and the available balance tip.
 */
final class XianjinLinkageListener implements StockCodeCallback {
	private final TradeETFxianjinrengouView view;

	XianjinLinkageListener(TradeETFxianjinrengouView view) {
		this.view = view;
	}

	@Override
	public final void onNotFound() {
		view.etfInfo = null;
		view.rengouUpView.setText("");
		view.rengouDownView.setText("");
	}

	@Override
	public final void onStockLoaded(StockRecord etfInfo) {
		view.etfInfo = etfInfo;
		view.setAccounts(etfInfo.getExchangeType());
		view.rengouUpView.setText(etfInfo.getCashMax());
		view.rengouDownView.setText(etfInfo.getCashMin());
		view.showTipLater();
	}
}
