/*
 * Dialog button handler that reloads the buy-entrustment screen by calling the activity's
 * refreshData when the button is pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.DialogInterface;

final class InvestorsBuyClickListener implements DialogInterface.OnClickListener {

	final InvestorsBuyEntrustmentActivity activity;

	InvestorsBuyClickListener(InvestorsBuyEntrustmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.refreshData();
	}
}
