package com.wellebex.winner.application.hsactivity.trade.base.items;

/**
 * Told when the user taps a price of the five-level quote: the price text and the row's tab.
 */
public interface PriceSelectListener {
	void onPriceSelected(String price, int tab);
}
