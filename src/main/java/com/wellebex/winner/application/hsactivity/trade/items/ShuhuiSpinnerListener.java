package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * A new account of TradeETFshuhuiView asks again for its redeemable portion.
 */
final class ShuhuiSpinnerListener implements AdapterView.OnItemSelectedListener {
	private final TradeETFshuhuiView view;

	ShuhuiSpinnerListener(TradeETFshuhuiView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
		TradeETFshuhuiView.queryEnablePortion(view);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
