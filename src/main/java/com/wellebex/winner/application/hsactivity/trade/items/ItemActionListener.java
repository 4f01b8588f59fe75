package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Told by TradeMarginEntrustView when its entry is cleared and when it queries (the contracts of
 * a repayment).
 */
public interface ItemActionListener {

	void onClear();

	void onQuery();
}
