/*
 * Turns a list row click into the page's dispatchItemClick with the row position; the parent view,
 * clicked view and row id are ignored, and the page's strategy decides what happens.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.AdapterView;

final class TableListItemClickListener implements AdapterView.OnItemClickListener {

	final WinnerTradeTableListPage page;

	TableListItemClickListener(WinnerTradeTableListPage page) {
		this.page = page;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.dispatchItemClick(position);
	}
}
