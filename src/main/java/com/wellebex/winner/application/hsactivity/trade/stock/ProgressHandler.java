/*
 * Connects request replies to the activity: completion closes the progress dialog, and each
 * message is handed to a ResponseRunnable run on the UI thread, where dialogs may be shown.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.winner.util.DataResponseHandler;

final class ProgressHandler extends DataResponseHandler {

	final BankSecuritiesActivity activity;

	ProgressHandler(BankSecuritiesActivity bankSecuritiesActivity) {
		activity = bankSecuritiesActivity;
	}

	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onMessage(Message message)
	{
		activity.runOnUiThread(new ResponseRunnable(this, message));
	}
}
