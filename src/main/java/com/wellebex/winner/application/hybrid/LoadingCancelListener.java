package com.wellebex.winner.application.hybrid;

import android.content.DialogInterface;

/**
 * When the loading dialog is cancelled, clears the owning LoadingPlugin's progressDialog field so
 * it no longer holds the cancelled dialog.
 */
final class LoadingCancelListener implements DialogInterface.OnCancelListener {
	final LoadingDialogTask task;
	
	LoadingCancelListener(LoadingDialogTask task) {
		this.task = task;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		task.plugin.progressDialog = null;
	}
}
