/*
 * Cancel on the risk-mismatch dialog only dismisses it, so no corp_valid_flag message is sent to
 * resultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskAlertCancelListener implements DialogInterface.OnClickListener {

	final FundRiskResultRunnable parent;
	
	RiskAlertCancelListener(FundRiskResultRunnable parent){
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
