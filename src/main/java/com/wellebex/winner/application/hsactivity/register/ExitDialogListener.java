/*
 * Handles clicks on the activity's warning dialog. A positive click while an exit was requested
 * sends the terminal-info request, clears the cached accounts, disconnects and finishes the
 * activity. Every click, whichever button, then discards the dialog and clears the exit flag.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;

/**
 * 退出对话框 对话框监听器
 *
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
	final PhoneNumLoginActivity activity;

	ExitDialogListener(PhoneNumLoginActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE && activity.exitRequested) {
			TradeRequests.sendWithTerminalInfo(null, "4", false);
			WinnerApplication.getInstance().getCacheManager().clearAccounts();
			ConnectionManager.disconnect();
			activity.finish();
		}

		// Removing the dialog rather than just dismissing it makes the next showDialog rebuild it
		// through onCreateDialog, so its message follows the exitRequested value at that time.
		activity.removeDialog(PhoneNumLoginActivity.DIALOG_WARNING);

		activity.exitRequested = false;

	}
}
