/*
 * Dialog button listener that resubmits the balance query by simulating a click on submitButton,
 * then calls disableRetry on the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class BankPostBalanceRetryListener implements DialogInterface.OnClickListener {

    final BankPostBalanceActivity activity;

    BankPostBalanceRetryListener(BankPostBalanceActivity bh) {
        activity = bh;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.submitButton.performClick();
        BankPostBalanceActivity.disableRetry(activity);
    }
}
