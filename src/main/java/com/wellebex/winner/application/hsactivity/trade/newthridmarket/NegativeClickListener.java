package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * Cancel button of the withdraw confirmation: closes the dialog and sends nothing.
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {
    final NewthridmarketWeiTuoCheDanActivity activity;

    NegativeClickListener(NewthridmarketWeiTuoCheDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
