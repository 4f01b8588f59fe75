/*
 * Dialog button handler that resends the activity's pending sell entrust through the activity's
 * response listener. The send is wrapped in prepareResubmit before and finishResubmit after; with
 * no pending entrust, a click does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.DialogInterface;

import com.wellebex.winner.net.TradeRequests;

final class BusinessDelegateRetryListener implements DialogInterface.OnClickListener {

	final BusinessDelegateActivity activity;

	BusinessDelegateRetryListener(BusinessDelegateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.pendingSellEntrust != null) {
			activity.prepareResubmit();

			TradeRequests.sendRequestWithFlag(activity.pendingSellEntrust, activity.responseListener, false);

			activity.finishResubmit();
		}
	}
}
