/*
 * Forwards every click on the view it is attached to into the activity's input validation, without
 * checking which view was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

final class BondToStockClickListener implements View.OnClickListener {
	final BondToStockActivity activity;

	BondToStockClickListener(BondToStockActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		activity.validateInput();
	}
}
