/*
 * Dialog button listener that finishes the balance activity; the message task attaches it to the
 * close button of its error dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class BankPostBalanceExitListener implements DialogInterface.OnClickListener {

    final BankPostBalanceActivity activity;

    BankPostBalanceExitListener(BankPostBalanceActivity bh) {
        activity = bh;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
