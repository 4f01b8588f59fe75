package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

/**
 * Keeps the current version on the optional-upgrade path: only closes the dialog.
 */
final class ContinueUseListener implements DialogInterface.OnClickListener {
	final UserSetActivity activity;

	ContinueUseListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
