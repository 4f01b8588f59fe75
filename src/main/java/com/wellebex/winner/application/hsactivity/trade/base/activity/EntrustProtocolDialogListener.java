/*
 * Dialog button handler that re-enables the protocol entrust screen's OK button directly through
 * setOkEnabled, without dismissing the dialog itself.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class EntrustProtocolDialogListener implements DialogInterface.OnClickListener {
    final EntrustProtocolActivity activity;

    EntrustProtocolDialogListener(EntrustProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.setOkEnabled(true);
    }
}
