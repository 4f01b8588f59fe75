package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Close button of a successful fund cancel: loads the list of cancellable orders again.
 */
final class WithdrawResultCloseListener implements DialogInterface.OnClickListener {
	final FundWithdrawActivity activity;

	WithdrawResultCloseListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.refreshData();
	}
}
