/*
 * Dialog click handler that dismisses the dialog, marks the application's data as loaded, and only
 * then starts device registration through the handler's activity.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

final class ConfirmExitListener implements DialogInterface.OnClickListener {
    final SplashHandler handler;

    ConfirmExitListener(SplashHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.handler.activity.app.markDataLoaded();
        this.handler.activity.registerDevice();
    }
}
