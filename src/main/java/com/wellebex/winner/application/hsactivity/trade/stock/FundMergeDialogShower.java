/*
 * Builds and shows a dialog from a prepared builder when run, so callers can post the showing as a
 * task.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;

final class FundMergeDialogShower implements Runnable {
	final FundMergeActivity activity;
	final AlertDialog.Builder builder;

	FundMergeDialogShower(FundMergeActivity activity, AlertDialog.Builder builder) {
		this.activity = activity;
		this.builder = builder;
	}
	public final void run() {
		builder.create().show();
	}
}
