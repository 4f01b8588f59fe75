/*
 * Dialog button handler that re-enables the business entrust OK button through the activity's
 * async setter; it never calls dismiss itself.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class EntrustBusinessDialogListener implements DialogInterface.OnClickListener {
    final EntrustBusinessActivity activity;

    EntrustBusinessDialogListener(EntrustBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.setOkEnabledAsync(true);
    }
}
