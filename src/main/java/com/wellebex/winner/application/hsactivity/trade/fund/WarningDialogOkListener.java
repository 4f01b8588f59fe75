/*
 * OK on the 7425 failure warning sets fund_rules_status, valid_flag and client_risklevel to null
 * in the session, then closes the activity. op_status and the level name are left as they were.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class WarningDialogOkListener implements DialogInterface.OnClickListener{

	final WarningDialogRunnable parent;
	
	WarningDialogOkListener(WarningDialogRunnable parent){
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FundRiskChecker.getUserInfo().setAttribute("fund_rules_status", null);
		FundRiskChecker.getUserInfo().setAttribute("valid_flag", null);
		FundRiskChecker.getUserInfo().setAttribute("client_risklevel", null);
		parent.handler.controller.activity.finish();
	}
	
}
