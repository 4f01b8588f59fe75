/*
 * Dialog button handler that dismisses the dialog and asks the buy-entrust screen to request the
 * sell agreement.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustConfirmListener
implements DialogInterface.OnClickListener {
    boolean dispatched = false;
    final BuyEntrustActivity activity;

    BuyEntrustConfirmListener(BuyEntrustActivity buyEntrustActivity) {
        this.activity = buyEntrustActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        // The dispatched flag lets each listener instance act only once, so repeated taps send no
        // second request.
        if (this.dispatched) {
            return;
        }
        this.dispatched = true;
        dialogInterface.dismiss();
        this.activity.requestSellAgreement();
    }
}
