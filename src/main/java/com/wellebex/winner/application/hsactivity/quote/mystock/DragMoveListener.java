/*
 * Runs when a drag ends: it makes all rows visible again, applies the same move to the saved stock
 * array and writes the array back as one comma-joined string.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.widget.DropListener;
import com.wellebex.winner.settings.SettingsStore;

// 拖动结束后保存自选股顺序的listener
final class DragMoveListener implements DropListener {
	final EditMyStockActivity activity;
	
	DragMoveListener(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void drop(int type, int trans) {
		if (activity.adapter == null)
			return;
		activity.adapter.setHiddenPosition(-1);
		activity.adapter.notifyDataSetChanged();
		SettingsStore settings = activity.getWinnerApplication().getPreferences();
		String[] stocks = settings.getMyStockArray();
		// Rotates the span between the two indexes. For example, type 3 and trans 1 on [a,b,c,d]
		// shift b and c right and give [a,d,b,c].
		if (type > trans) {
			String temp = stocks[type];
			for (int i = type; i > trans; i--) {
				stocks[i] = stocks[i - 1];
			}
			stocks[trans] = temp;
		} else {
			String temp = stocks[type];
			for (int i = type; i < trans; i++) {
				stocks[i] = stocks[i + 1];
			}
			stocks[trans] = temp;
		}
		String list = "";
		for (String stock : stocks) {
			list += stock + ",";
		}
		if (list.endsWith(",")) {
			list = list.substring(0, list.length() - 1);
		}
		settings.setMyStocks(list);
	}
}
