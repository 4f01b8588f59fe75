/*
 * Dialog listener that, on any button, calls seek on the shared response with pendingIndex and
 * then passes that same response to the activity's handleResult. pendingIndex must already be set,
 * as CancelOrderClickListener does before the dialog opens.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final FundWithdrawActivity activity;

    WithdrawConfirmListener(FundWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Drops the row at pendingIndex, then shows the rest.
        activity.response.seek(activity.pendingIndex);
        activity.handleResult(activity.response);
    }
}
