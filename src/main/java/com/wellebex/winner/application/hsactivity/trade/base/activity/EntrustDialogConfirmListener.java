/*
 * Dialog button handler for the entrust screen that, on any button, runs the activity's first-load
 * step and then its refresh hook, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class EntrustDialogConfirmListener implements DialogInterface.OnClickListener {
    final EntrustActivity activity;

    EntrustDialogConfirmListener(EntrustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.onFirstLoad();
        this.activity.onRefreshHook();
    }
}
