package com.wellebex.winner.application.hsactivity.trade.base.items;

/**
 * Told of a tap on a row's action button (TradeOptionAdapter), with the row's position.
 */
public interface OnItemActionListener {

	void onOptionClick(int itemPosition);
}
