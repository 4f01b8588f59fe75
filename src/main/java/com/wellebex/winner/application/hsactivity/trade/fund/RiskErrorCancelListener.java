/*
 * Cancel on the status "2" invalid-assessment dialog closes the activity, because that dialog
 * cannot otherwise be dismissed.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskErrorCancelListener implements DialogInterface.OnClickListener {

	final FundRiskChecker controller;
	
	RiskErrorCancelListener(FundRiskChecker controller){
		this.controller = controller;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		controller.activity.finish();
	}
	
}
