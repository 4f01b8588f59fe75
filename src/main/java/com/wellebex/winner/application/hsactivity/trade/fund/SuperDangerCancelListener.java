/*
 * Disagree on the over-risk agreement dialog only dismisses it, so the stored flag is never sent
 * to resultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class SuperDangerCancelListener implements DialogInterface.OnClickListener {

	final FundRiskChecker controller;
	
	SuperDangerCancelListener(FundRiskChecker controller){
		this.controller = controller;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();			
	}
	
}
