/*
 * OK on the status "2" invalid-assessment dialog sets the is_choice session attribute to "true"
 * and keeps the activity open.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskErrorConfirmListener implements DialogInterface.OnClickListener {

	final FundRiskChecker controller;
	
	RiskErrorConfirmListener(FundRiskChecker controller){
		this.controller = controller;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FundRiskChecker.getUserInfo().setAttribute("is_choice", "true");
	}
	
}
