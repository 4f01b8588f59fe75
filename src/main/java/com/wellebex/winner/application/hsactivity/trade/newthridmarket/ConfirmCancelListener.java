package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * Runs clearDialogShowing on the activity when the selection dialog is cancelled.
 */
final class ConfirmCancelListener implements DialogInterface.OnCancelListener {
	final NewthridmarketConfirmBuySellActivity activity;

	ConfirmCancelListener(NewthridmarketConfirmBuySellActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		NewthridmarketConfirmBuySellActivity.clearDialogShowing(activity);
	}
}
