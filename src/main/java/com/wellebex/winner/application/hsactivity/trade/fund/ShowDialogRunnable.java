/*
 * Shows a builder that was prepared elsewhere; showErrorDialog posts it through runOnUiThread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

final class ShowDialogRunnable implements Runnable {

	final FundRiskChecker controller;
	
	final AlertDialog.Builder builder;
	
	ShowDialogRunnable(FundRiskChecker controller, AlertDialog.Builder builder){
		this.controller = controller;
		this.builder = builder;
	}
	
	@Override
	public final void run() {
		builder.show();
	}
	
}
