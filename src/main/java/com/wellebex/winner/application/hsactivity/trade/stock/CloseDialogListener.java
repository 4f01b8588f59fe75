package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * "关闭" of the no-bank alert: with no bank to transfer with, the page is left.
 */
final class CloseDialogListener implements DialogInterface.OnClickListener {
    final BankSecuritiesActivity activity;

    CloseDialogListener(BankSecuritiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
