/*
 * Cancel on the non-cancellable "no assessment done" dialog closes the activity instead of letting
 * the user continue.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskNeverDoneCancelListener implements DialogInterface.OnClickListener {

	final FundRiskChecker controller;
	
	RiskNeverDoneCancelListener(FundRiskChecker controller){
		this.controller = controller;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		controller.activity.finish();
	}
	
}
