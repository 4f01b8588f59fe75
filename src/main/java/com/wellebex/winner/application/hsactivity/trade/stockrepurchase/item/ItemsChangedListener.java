package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import java.util.HashMap;

/**
 * Told by RepurchaseEditAdapter whenever an entered value changes; the map holds the value typed
 * for each list position.
 */
public interface ItemsChangedListener {

	void onItemsChanged(HashMap<Integer, String> items);
}
