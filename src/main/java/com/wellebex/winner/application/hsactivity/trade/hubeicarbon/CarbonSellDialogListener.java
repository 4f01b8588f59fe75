/*
 * Dialog button handler for the sell screen: any button reloads the activity's entrust data and
 * then refreshes the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.DialogInterface;

final class CarbonSellDialogListener implements DialogInterface.OnClickListener {
	
	final CarbonSellActivity activity;
	
	CarbonSellDialogListener(CarbonSellActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.refreshEntrust();
		activity.refresh();
	}
}
