/*
 * Dialog click listener with an empty onClick for every button; its ResponseRunnable owner is
 * stored but not read here.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class StockDialogNoopListenerAlt implements DialogInterface.OnClickListener {
    final ResponseRunnable owner;

    StockDialogNoopListenerAlt(ResponseRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
