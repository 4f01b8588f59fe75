/*
 * Dialog button handler that only dismisses the dialog; unlike most sibling handlers it leaves the
 * protocol screen's OK button state unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustProtocolCancelListener
implements DialogInterface.OnClickListener {
    final BuyEntrustProtocolActivity activity;

    BuyEntrustProtocolCancelListener(BuyEntrustProtocolActivity buyEntrustProtocolActivity) {
        this.activity = buyEntrustProtocolActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
