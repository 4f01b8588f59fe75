/*
 * Defers AlertDialog.Builder.show() to whichever thread runs it, letting background code build a
 * dialog and post it to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;

final class ShowDialogRunnable implements Runnable {

	final AlertDialog.Builder builder;

	final SplashActivity activity;

	ShowDialogRunnable(SplashActivity activity, AlertDialog.Builder builder) {

		this.activity = activity;

		this.builder = builder;
	}

	@Override
	public final void run() {

		builder.show();
	}
}
