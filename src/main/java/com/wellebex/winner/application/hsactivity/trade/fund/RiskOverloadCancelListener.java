/*
 * The sole button of the empty-flag risk message only dismisses the dialog; nothing reaches
 * resultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskOverloadCancelListener implements DialogInterface.OnClickListener{

	final FundRiskChecker controller;
	
	RiskOverloadCancelListener(FundRiskChecker controller){
		this.controller = controller;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
