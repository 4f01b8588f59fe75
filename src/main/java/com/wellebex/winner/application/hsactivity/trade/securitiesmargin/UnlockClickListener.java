package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * Handles the button on the failed-submission dialog. It ignores which button was pressed and
 * refreshes the task's account.
 */
final class UnlockClickListener implements DialogInterface.OnClickListener {
	final MarginResultTask task;

	UnlockClickListener(MarginResultTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DanBWDActivity.refreshAccount(task.host.activity);
	}

}
