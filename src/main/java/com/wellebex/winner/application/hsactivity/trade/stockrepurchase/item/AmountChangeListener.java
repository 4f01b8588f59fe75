package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import java.util.HashMap;

/**
 * Told by StockRepurchaseEditAdapter whenever an entered amount changes; the map holds the amount
 * typed for each list position.
 */
public interface AmountChangeListener {

	void onAmountsChanged(HashMap<Integer, String> amounts);
}
