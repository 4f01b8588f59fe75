package com.wellebex.trade.message2.query;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Code 9019: the stocks open for special short selling, refreshed into the sell screen's list.
 */
public final class ShortSellStockQuery extends TradeRequest {

	public ShortSellStockQuery() {
		super(9019);
	}
}
