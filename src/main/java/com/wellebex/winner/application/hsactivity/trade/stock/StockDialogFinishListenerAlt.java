/*
 * Dialog click listener that finishes the activity held by the ResponseRunnable owner's owner,
 * whichever button was pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class StockDialogFinishListenerAlt implements DialogInterface.OnClickListener {
    final ResponseRunnable owner;

    StockDialogFinishListenerAlt(ResponseRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both owner links must be set when the click arrives, or this dereference fails.
        owner.owner.activity.finish();
    }
}
