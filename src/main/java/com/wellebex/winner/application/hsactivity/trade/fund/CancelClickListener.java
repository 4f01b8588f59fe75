package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Cancel button of a fund order's confirmation: closes the dialog and sends nothing.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final AbstractFundActivity activity;

	CancelClickListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
