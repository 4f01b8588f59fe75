/*
 * Click handler for the expired-certificate dialog. It dismisses the dialog and, only on the
 * positive button, asks the splash activity to enter the main screen.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    ConfirmClickListener(SplashActivity act) {
        this.activity = act;
    }

    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        if (id == DialogInterface.BUTTON_POSITIVE) {
            activity.enterMain();
        }
    }
}
