/*
 * Shows an indeterminate, cancelable progress dialog with a fixed loading message, stores it in
 * LoadingPlugin.progressDialog, and swallows any exception the show call throws.
 */
package com.wellebex.winner.application.hybrid;

import android.app.ProgressDialog;

final class LoadingDialogTask implements Runnable {
	final LoadingPlugin plugin;
	
	LoadingDialogTask(LoadingPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public final void run() {
		try {
			plugin.progressDialog = ProgressDialog.show(plugin.host.getActivity(), "",
					"页面加载中，请稍候...", true, true, new LoadingCancelListener(this));
		} catch (Exception e) {
			// ignored
		}
	}
}
