package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.cache.SecurityQuote;

/**
 * Events of TradeBusinessEntrustView: the security was cleared or looked up, and the buy or sell
 * price was typed.
 */
public interface BusinessEntrustViewListener {

	void onStockReset();

	void onStockChanged(SecurityQuote quote);

	void onEntrustPrice(String price);

	/** The buy price was typed. */
	void onPriceInput(String price);

	/** The sell price was typed. */
	void onPriceInputAlt(String price);
}
