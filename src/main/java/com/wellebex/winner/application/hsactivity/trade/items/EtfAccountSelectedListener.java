package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * A new account of an ETF view asks the screen again for its amounts, with an empty price.
 */
final class EtfAccountSelectedListener implements AdapterView.OnItemSelectedListener {
	private final TradeETFAbstractView view;

	EtfAccountSelectedListener(TradeETFAbstractView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
		if (view.callback != null) {
			view.callback.search("");
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
