/*
 * Cancel on the non-cancellable expired-assessment dialog closes the activity, since the dialog
 * offers no other way out.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class OutTimeCancelListener implements DialogInterface.OnClickListener {

	final FundRiskChecker controller;
	
	OutTimeCancelListener(FundRiskChecker controller){
		this.controller = controller;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		controller.activity.finish();
	}
	
}
