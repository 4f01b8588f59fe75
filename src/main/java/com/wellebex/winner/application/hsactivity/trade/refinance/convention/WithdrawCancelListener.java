package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.content.DialogInterface;

/**
 * Cancel button of the withdraw confirmation: closes the dialog and sends nothing.
 */
final class WithdrawCancelListener implements DialogInterface.OnClickListener {
	final ConventionWithdrawActivity activity;

	WithdrawCancelListener(ConventionWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
