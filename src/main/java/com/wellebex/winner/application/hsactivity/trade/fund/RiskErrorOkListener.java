/*
 * OK is the only button on showErrorDialog's non-cancellable dialog, and it closes the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskErrorOkListener implements DialogInterface.OnClickListener {

	final FundRiskChecker controller;
	
	RiskErrorOkListener(FundRiskChecker controller){
		this.controller = controller;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		controller.activity.finish();
	}
	
}
