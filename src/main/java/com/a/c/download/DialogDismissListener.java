/*
 * Dismiss listener attached by showAlert; it clears the shared dialogShowing flag however the
 * alert closes.
 */
package com.a.c.download;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
	final DownloadTask owner;

	DialogDismissListener(DownloadTask task) {
		this.owner = task;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		DownloadTask.dialogShowing = false;
	}
}
