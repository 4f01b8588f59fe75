package com.wellebex.winner.application.hsactivity.trade.strait;

import android.content.DialogInterface;

/**
 * Ignores the dialog click it receives; the activity it holds is never read.
 */
final class StraitTodayEntrustCancelListener implements DialogInterface.OnClickListener {
    final StraitTodayEntrustActivity activity;

    StraitTodayEntrustCancelListener(final StraitTodayEntrustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
