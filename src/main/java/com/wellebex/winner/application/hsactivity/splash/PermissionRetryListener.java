/*
 * Positive-button handler for the optional-upgrade dialog built in SplashHandler. Whatever the
 * button id, it requests the install-packages permission with a PermissionResultCallback carrying
 * the number 1, then dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.Manifest;
import android.content.DialogInterface;

import com.wellebex.winner.permission.PermissionChecker;

final class PermissionRetryListener implements DialogInterface.OnClickListener {
	final SplashHandler handler;

	PermissionRetryListener(SplashHandler splashHandler) {
		this.handler = splashHandler;
	}

	public final void onClick(DialogInterface dialog, int id) {

			PermissionChecker.checkAndRequest(handler.activity, new String[]
					{
							Manifest.permission.REQUEST_INSTALL_PACKAGES
					}, new PermissionResultCallback(handler.activity, 1));

		dialog.dismiss();
	}
}
