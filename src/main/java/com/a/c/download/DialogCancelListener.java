/*
 * Cancel listener attached by showAlert; it clears the shared dialogShowing flag when the alert is
 * cancelled.
 */
package com.a.c.download;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
	final DownloadTask owner;

	DialogCancelListener(DownloadTask task) {
		this.owner = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		DownloadTask.dialogShowing = false;
	}
}
