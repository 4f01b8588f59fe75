/*
 * Asks the host activity to show its progress dialog, doing nothing when there is no activity or
 * it is not an AbstractActivity; the showProgressDialog action posts it to the UI thread.
 */
package com.wellebex.winner.application.hybrid;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

final class ProgressDialogShower implements Runnable {
	final WinnerFramePlugin plugin;
	
	ProgressDialogShower(WinnerFramePlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public final void run() {
		Activity activity = plugin.host.getActivity();
		if (activity == null || !(activity instanceof AbstractActivity)) {
			return;
		}
		((AbstractActivity) activity).showProgressDialog();
	}
}
