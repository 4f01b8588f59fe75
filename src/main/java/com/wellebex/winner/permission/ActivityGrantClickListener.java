/*
 * Handles the rationale dialog's ignore button. It sets forceExit so a later onResume also
 * finishes, reports onDenied if a listener is set, then closes the dialog and finishes.
 */
package com.wellebex.winner.permission;

import android.content.DialogInterface;

final class ActivityGrantClickListener implements DialogInterface.OnClickListener {
    final PermissionsActivity activity;

    ActivityGrantClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.forceExit = true;
        if (PermissionsActivity.listener != null) {
            PermissionsActivity.listener.onDenied();
        }

        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
