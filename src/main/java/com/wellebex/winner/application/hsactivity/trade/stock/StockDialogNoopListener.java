/*
 * Dialog click listener that does nothing for any button; the stored ResponseRunnable owner is
 * never read by this class.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class StockDialogNoopListener implements DialogInterface.OnClickListener {
    final ResponseRunnable owner;

    StockDialogNoopListener(ResponseRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
