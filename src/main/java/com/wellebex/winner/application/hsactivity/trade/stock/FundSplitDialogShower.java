/*
 * Builds and shows a dialog from a prepared builder when run, so callers can post the showing as a
 * task.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;

final class FundSplitDialogShower implements Runnable {
	final FundSplitActivity activity;
	final AlertDialog.Builder builder;

	FundSplitDialogShower(FundSplitActivity activity, AlertDialog.Builder builder) {
		this.activity = activity;
		this.builder = builder;
	}
	public final void run() {
		builder.create().show();
	}
}
