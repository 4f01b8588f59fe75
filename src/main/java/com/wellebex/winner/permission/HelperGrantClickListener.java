/*
 * Handles the helper's ignore button. It sets forceExit so a later onResume also finishes, reports
 * onDenied if a listener is set, then closes the dialog and finishes.
 */
package com.wellebex.winner.permission;

import android.content.DialogInterface;

final class HelperGrantClickListener implements DialogInterface.OnClickListener {
    final PermissionsHelperActivity activity;

    HelperGrantClickListener(PermissionsHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.forceExit = true;
        if (PermissionsHelperActivity.listener != null) {
            PermissionsHelperActivity.listener.onDenied();
        }

        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
