/*
 * Opens the detail popup of a WinnerTradeTablePage for the clicked row position, ignoring the view
 * and row id; the popup opens only once the page holds a response and an adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.AdapterView;

final class TablePageItemClickListener implements AdapterView.OnItemClickListener {
	
	final WinnerTradeTablePage page;

	TablePageItemClickListener(WinnerTradeTablePage page) {
		this.page = page;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.showDetailPopup(position);
	}

}
