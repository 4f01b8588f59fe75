/*
 * Dialog button handler that only dismisses the dialog and leaves the protocol screen's OK button
 * as it is.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustProtocolDismissListener
implements DialogInterface.OnClickListener {
    final BuyEntrustProtocolActivity activity;

    BuyEntrustProtocolDismissListener(BuyEntrustProtocolActivity buyEntrustProtocolActivity) {
        this.activity = buyEntrustProtocolActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
