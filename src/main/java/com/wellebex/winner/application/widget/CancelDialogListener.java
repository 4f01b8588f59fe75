/*
 * Dialog button listener that cancels its dialog whichever button was pressed, so the dialog's
 * cancel path runs.
 */
package com.wellebex.winner.application.widget;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final HomeMessageListView listView;

	CancelDialogListener(final HomeMessageListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Cancelling rather than dismissing also fires any cancel listener set on the dialog.
		dialog.cancel();
	}

}
