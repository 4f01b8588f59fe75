/*
 * Dialog button listener that reloads the cancel-order screen through refreshData on the activity
 * held by its CancelOrderCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class RefreshClickListener implements DialogInterface.OnClickListener {
    final CancelOrderCallback parent;

    RefreshClickListener(CancelOrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.refreshData();
    }
}
