/*
 * Click handler that restarts the upgrade on the splash activity, reached through the handler,
 * then dismisses the dialog; it does the same for any button.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener {
    final SplashHandler handler;

    RetryDialogListener(SplashHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.activity.startUpgrade();
        dialog.dismiss();
    }
}
