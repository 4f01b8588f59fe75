package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

/**
 * "关闭" of the transfer result dialog: only closes it, the page stays for another transfer.
 */
final class TransferResultCloseListener implements DialogInterface.OnClickListener {
	final MultiBankMasterSlaveActivity activity;

	TransferResultCloseListener(MultiBankMasterSlaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
