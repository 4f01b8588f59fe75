package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

/**
 * "关闭" of the no-account warning: with no account to transfer between, the page is left.
 */
final class NoAccountDialogListener implements DialogInterface.OnClickListener {
	final TransferResultRunnable owner;

	NoAccountDialogListener(TransferResultRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.owner.activity.finish();
	}
}
