/*
 * Click handler for the splash connect dialog. The negative button closes the activity and exits
 * the app, and the positive button starts a new ServerConnectThread.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;

final class SplashDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashDialogListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The negative button exits; the positive button retries.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            this.activity.finish();
            WinnerApplication.exitApplication();
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            new ServerConnectThread(this.activity).start();
        }
        // This runs for every button, so the activity's connect-dialog state is reset even after
        // the exit path.
        this.activity.resetConnectDialogShown();
    }
}
