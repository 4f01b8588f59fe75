/*
 * Moves the tapped row's stock to the top. The saved my_stocks string is rewritten with that entry
 * first and a change flag is set. The activity's code and name lists are then reordered the same
 * way and the list is redrawn.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;

import com.wellebex.winner.settings.SettingsStore;

import java.util.ArrayList;
import java.util.List;

// 置顶listener
final class TopStockListener implements View.OnClickListener {
	final StockListAdapter adapter;
	final int position;

	TopStockListener(StockListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		adapter.activity.getWinnerApplication().getPreferences().getMyStockArray();
		String code = adapter.activity.stockCodes.get(position);
		// 顶置是修改自选股列表
		SettingsStore settings = adapter.activity.getWinnerApplication().getPreferences();
		int index = position;
		// Works on the raw setting split on commas and indexed by the row position. For example,
		// "a,b,c" tapped at 2 is saved as "c,a,b".
		String[] stocks = settings.getValue("my_stocks").split(",");
		String temp = stocks[index];
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < stocks.length; i++) {
			list.add(stocks[i]);
		}
		list.remove(index);
		list.add(0, temp);
		String string = "";
		for (int i = 0; i < list.size(); i++) {
			string += list.get(i) + ",";
		}
		settings.putValue("my_stocks", string.substring(0, string.length() - 1));
		settings.putValue("mystock_change_jug", "true");
		// 以下是修改ui
		adapter.activity.stockCodes.remove(code);
		adapter.activity.stockCodes.add(0, code);
		if (adapter.activity.stockNames.size() > position) {
			String name = adapter.activity.stockNames.get(position);
			adapter.activity.stockNames.remove(name);
			adapter.activity.stockNames.add(0, name);
		}
		adapter.notifyDataSetChanged();
	}
}
