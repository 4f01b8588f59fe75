package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.fund.StockInfoRequest;

/**
 * The stock code lookups of TradeETFgufenhuangouView.
 */
final class StockLinkageListener implements ResultCallback {
	private final TradeETFgufenhuangouView view;

	StockLinkageListener(TradeETFgufenhuangouView view) {
		this.view = view;
	}

	@Override
	public final void onEmpty() {
		view.stockInfo = null;
		view.orderReply = null;
	}

	@Override
	public final void onQueryResult(StockInfoRequest reply) {
		view.orderReply = reply;
	}

	@Override
	public final void onStockResult(StockRecord stockInfo) {
		view.stockInfo = stockInfo;
	}
}
