/*
 * Dialog button handler that dismisses the dialog and re-enables the OK button on the buy-entrust
 * protocol screen.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustProtocolRefreshListener
implements DialogInterface.OnClickListener {
    final BuyEntrustProtocolActivity activity;

    BuyEntrustProtocolRefreshListener(BuyEntrustProtocolActivity buyEntrustProtocolActivity) {
        this.activity = buyEntrustProtocolActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        this.activity.setOkEnabled(true);
    }
}
