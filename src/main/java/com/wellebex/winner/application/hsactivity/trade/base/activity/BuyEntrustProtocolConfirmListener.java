/*
 * Dialog button handler that dismisses the dialog and has the protocol screen submit the signing
 * request.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustProtocolConfirmListener
implements DialogInterface.OnClickListener {
    boolean dispatched = false;
    final BuyEntrustProtocolActivity activity;

    BuyEntrustProtocolConfirmListener(BuyEntrustProtocolActivity buyEntrustProtocolActivity) {
        this.activity = buyEntrustProtocolActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        // Guards against double submission: only the first click on this instance sends the sign
        // request.
        if (this.dispatched) {
            return;
        }
        this.dispatched = true;
        dialogInterface.dismiss();
        this.activity.submitSignRequest();
    }
}
