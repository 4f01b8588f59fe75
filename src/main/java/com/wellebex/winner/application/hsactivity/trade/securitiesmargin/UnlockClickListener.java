package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * Handles the button on the failed-submission dialog. It ignores which button was pressed and
 * unfreezes the guarantee (the return request for the frozen serial number).
 */
final class UnlockClickListener implements DialogInterface.OnClickListener {
	final MarginResultTask task;

	UnlockClickListener(MarginResultTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DanBWDActivity.returnGuarantee(task.host.activity);
	}

}
