/*
 * Positive-button handler for the order confirmation dialog. On its first click it dismisses the
 * dialog, shows progress and sends the held entrust order, with replies going to the activity's
 * response handler.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.trade.message.request.EntrustOrderRequest;
import com.wellebex.winner.net.TradeRequests;

final class ConfirmBuySellDialogListener implements
		DialogInterface.OnClickListener {
	private boolean submitted;
	final NewthridmarketConfirmBuySellActivity activity;
	final EntrustOrderRequest request;

	ConfirmBuySellDialogListener(NewthridmarketConfirmBuySellActivity activity,
			EntrustOrderRequest request) {
		this.activity = activity;
		this.request = request;
		this.submitted = false;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The flag lets each instance send at most once, so repeated clicks cannot submit the same
		// order twice.
		if (submitted) {
			return;
		}
		submitted = true;
		dialog.dismiss();
		activity.showProgressDialog();
		TradeRequests.sendRequestWithFlag(this.request,
				activity.responseHandler, false);
	}
}
