/*
 * On a dialog button press, flags the withdraw list and today's apply list to reload on their next
 * onResume, then finishes the owner handler's activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FinishAfterDismissListener implements DialogInterface.OnClickListener {

	final CancelResultDialogRunnable owner;

	FinishAfterDismissListener(CancelResultDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FundWithdrawActivity.refreshPending = true;
		FundTodayApplyActivity.refreshPending = true;
		owner.handler.activity.finish();
	}
}
