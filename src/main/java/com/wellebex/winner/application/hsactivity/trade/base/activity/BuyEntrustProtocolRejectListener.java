/*
 * Dialog button handler that re-enables the protocol screen's OK button and then dismisses the
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustProtocolRejectListener
implements DialogInterface.OnClickListener {
    final BuyEntrustProtocolActivity activity;

    BuyEntrustProtocolRejectListener(BuyEntrustProtocolActivity buyEntrustProtocolActivity) {
        this.activity = buyEntrustProtocolActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        // Runs in the reverse order of the sibling handlers; both steps still run on every click.
        this.activity.setOkEnabled(true);
        dialogInterface.dismiss();
    }
}
