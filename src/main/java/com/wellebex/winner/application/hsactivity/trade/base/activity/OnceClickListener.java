/*
 * Runs the buy-agreement request once when a dialog button is pressed: the first click sets
 * dispatched, dismisses the dialog and calls the activity, and later clicks do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class OnceClickListener implements DialogInterface.OnClickListener {
	boolean dispatched;
	final BuyEntrustActivity activity;

	OnceClickListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (dispatched) {
			return;
		}
		dispatched = true;
		
		dialog.dismiss();
		activity.requestBuyAgreement();
	}
}
