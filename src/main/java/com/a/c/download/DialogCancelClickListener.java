/*
 * Positive-button handler for the alert from DownloadTask.showAlert; cancelling also fires the
 * dialog's cancel and dismiss listeners.
 */
package com.a.c.download;

import android.content.DialogInterface;

final class DialogCancelClickListener implements DialogInterface.OnClickListener {
	final DownloadTask owner;

	DialogCancelClickListener(DownloadTask task) {
		this.owner = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
