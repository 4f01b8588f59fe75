/*
 * Wraps a list of DetailItem entries behind one getter.
 */
package com.wellebex.winner.cache;

import java.util.List;

public final class ItemList {
	private List<DetailItem> items;

	public final List<DetailItem> getItems() {
		return items;
	}
}
