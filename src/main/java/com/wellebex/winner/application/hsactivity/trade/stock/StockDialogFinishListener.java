/*
 * Dialog click listener that, on any button, finishes the activity reached through its
 * ResponseRunnable owner's owner; the clicked button is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class StockDialogFinishListener implements DialogInterface.OnClickListener {
    final ResponseRunnable owner;

    StockDialogFinishListener(ResponseRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reaches the activity through two owner links, so both ResponseRunnable and its owner
        // must be set before a click arrives.
        owner.owner.activity.finish();
    }
}
