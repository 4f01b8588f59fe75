package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.cache.SecurityQuote;

/**
 * Events of TradeNormalEntrustProtocolView: the code was cleared or looked up, the account
 * changed (onPriceTick with an empty price) and the price was typed.
 */
public interface ProtocolEntrustViewListener {

	void onStockReset();

	void onStockChanged(SecurityQuote quote);

	void onPriceTick(String price);

	void onPriceChecked(String price);
}
