/*
 * Takes each message on this Handler's thread and reposts it to the activity's UI thread, wrapped
 * in a HandlerMessageRunnable.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

final class FundActivityHandler extends Handler {

	final AbstractFundActivity activity;

	FundActivityHandler(AbstractFundActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.runOnUiThread(new HandlerMessageRunnable(this, msg));
	}
}
