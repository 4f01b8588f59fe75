/*
 * Dialog button listener whose onClick has no effect; it keeps a reference to the withdraw
 * activity that it never reads.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class WithdrawCancelListener implements DialogInterface.OnClickListener {
    final STWithdrawActivity activity;

    WithdrawCancelListener(STWithdrawActivity withdrawActivity) {
        activity = withdrawActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // does nothing
    }
}
