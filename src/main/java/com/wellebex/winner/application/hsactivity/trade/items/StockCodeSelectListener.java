package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Told of the quote code of a tapped contract cell (TradeReportAdapter).
 */
public interface StockCodeSelectListener {

	void onStockCodeSelected(String code);
}
