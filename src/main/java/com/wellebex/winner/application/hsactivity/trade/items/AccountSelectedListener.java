package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * A new account of TradeBusinessEntrustView asks the screen again for its amounts, with an empty
 * price.
 */
final class AccountSelectedListener implements AdapterView.OnItemSelectedListener {
	private final TradeBusinessEntrustView view;

	AccountSelectedListener(TradeBusinessEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
		if (view.callback != null) {
			view.callback.onEntrustPrice("");
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
