/*
 * Handles the rationale dialog's settings button once the settings page has been opened. It clears
 * forceExit, closes the dialog and finishes the activity without calling the listener.
 */
package com.wellebex.winner.permission;

import android.content.DialogInterface;

final class ActivityDenyClickListener implements DialogInterface.OnClickListener {
    final PermissionsActivity activity;

    ActivityDenyClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.forceExit = false;
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
