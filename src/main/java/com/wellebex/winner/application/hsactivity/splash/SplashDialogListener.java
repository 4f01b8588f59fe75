package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Handles the splash error dialog buttons.
 */
final class SplashDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashDialogListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // -2 is the negative button and exits; -1 is the positive button and retries.
        if (which == -2) {
            this.activity.finish();
            WinnerApplication.exitApplication();
        } else if (which == -1) {
            new ServerConnectThread(this.activity).start();
        }
        // Runs for every button, including after the exit path.
        this.activity.resetConnectDialogShown();
    }
}
