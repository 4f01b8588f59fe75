/*
 * Delete-button listener for one row: it removes the stock at the row's captured position from the
 * saved list and from the activity's code and name lists, then redraws the list.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;

// 删除listener
final class DeleteStockListener implements View.OnClickListener {
	final StockListAdapter adapter;
	final int position;
	
	DeleteStockListener(StockListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		try {
			String[] my_stocks = adapter.activity.getWinnerApplication().getPreferences().getMyStockArray();
			adapter.activity.getWinnerApplication().getPreferences().removeMyStockByCode(my_stocks[position]);
			adapter.activity.stockCodes.remove(position);
			// stockNames can hold fewer entries than stockCodes, so a name is removed only when
			// that index exists.
			if (adapter.activity.stockNames.size() > position)
				adapter.activity.stockNames.remove(position);
			adapter.notifyDataSetChanged();
		} catch (IndexOutOfBoundsException e) {
			// 下标越界时忽略
		}
	}
}
