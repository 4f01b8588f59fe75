package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Wraps a dialog button so that pressing it replays the withdraw result for the row picked
 * earlier.
 */
final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final FundWithdrawActivity activity;

    WithdrawConfirmListener(FundWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Moves the response cursor back to the chosen row, so handleResult reads that record.
        activity.response.seek(activity.pendingIndex);
        activity.handleResult(activity.response);
    }
}
