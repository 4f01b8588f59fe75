package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes a spinner's selection to its entrust view.
 */
final class EntrustItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final TradeEntrustMainView view;

	EntrustItemSelectedListener(TradeEntrustMainView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
		view.onItemSelected(parent, position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
