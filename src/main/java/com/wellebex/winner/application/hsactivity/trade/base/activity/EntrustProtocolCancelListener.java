/*
 * Dialog button handler for the protocol entrust screen that asks the activity to refresh its data
 * on any button press, without dismissing the dialog itself.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class EntrustProtocolCancelListener implements DialogInterface.OnClickListener {
    final EntrustProtocolActivity activity;

    EntrustProtocolCancelListener(EntrustProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.refreshData();
    }
}
