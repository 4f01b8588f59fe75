package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;

/**
 * Cancel button of the withdraw confirmation: closes the dialog and sends nothing.
 */
final class NegativeButtonListener implements DialogInterface.OnClickListener {
    final LoanWithdrawActivity activity;

    NegativeButtonListener(LoanWithdrawActivity withdrawActivity) {
        activity = withdrawActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
