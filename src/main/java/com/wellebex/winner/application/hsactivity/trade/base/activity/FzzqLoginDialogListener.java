/*
 * Dialog button handler for the login screen whose onClick takes no action, so a press has no
 * effect beyond what the dialog does.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class FzzqLoginDialogListener implements DialogInterface.OnClickListener {
    final FzzqLoginActivity activity;

    FzzqLoginDialogListener(FzzqLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
