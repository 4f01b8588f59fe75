package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.DialogInterface;

/**
 * Closes the install-reader prompt without installing.
 */
final class InstallDialogCancelListener implements DialogInterface.OnClickListener {
    final DisplayContent activity;

    InstallDialogCancelListener(DisplayContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
