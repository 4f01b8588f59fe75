/*
 * Dialog button handler that dismisses the dialog and has the protocol screen check whether the
 * buy agreement is signed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustProtocolSubmitListener
implements DialogInterface.OnClickListener {
    boolean dispatched = false;
    final BuyEntrustProtocolActivity activity;

    BuyEntrustProtocolSubmitListener(BuyEntrustProtocolActivity buyEntrustProtocolActivity) {
        this.activity = buyEntrustProtocolActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        // Only the first click runs the check; the flag stays set, so this instance ignores every
        // later click.
        if (this.dispatched) {
            return;
        }
        this.dispatched = true;
        dialogInterface.dismiss();
        this.activity.checkBuySignAgreement();
    }
}
