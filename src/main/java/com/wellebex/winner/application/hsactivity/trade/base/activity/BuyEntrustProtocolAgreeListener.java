/*
 * Dialog button handler that dismisses the dialog and starts a protocol status query on the
 * buy-entrust protocol screen.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustProtocolAgreeListener
implements DialogInterface.OnClickListener {
    boolean dispatched = false;
    final BuyEntrustProtocolActivity activity;

    BuyEntrustProtocolAgreeListener(BuyEntrustProtocolActivity buyEntrustProtocolActivity) {
        this.activity = buyEntrustProtocolActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        // Only the first click queries; dispatched is never cleared, so this instance stays inert
        // after that.
        if (this.dispatched) {
            return;
        }
        this.dispatched = true;
        dialogInterface.dismiss();
        this.activity.queryProtocolStatus();
    }
}
