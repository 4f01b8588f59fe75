package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Cancel of the ETF confirm dialog: only closes it, nothing is sent.
 */
final class ConfirmCancelListener implements DialogInterface.OnClickListener {
    final ETFPurchaseRedemptActivity activity;

    ConfirmCancelListener(ETFPurchaseRedemptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
