/*
 * Dialog listener whose onClick has an empty body, so a button using it performs no action of its
 * own.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    final FundWithdrawActivity activity;

    NoOpClickListener(FundWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
