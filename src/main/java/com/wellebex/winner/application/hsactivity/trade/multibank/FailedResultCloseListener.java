package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

/**
 * "关闭" of the dialog listing the accounts whose collection failed: only closes it.
 */
final class FailedResultCloseListener implements DialogInterface.OnClickListener {
	final MultiBankFastTransferActivity activity;

	FailedResultCloseListener(MultiBankFastTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
