package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Cancel of the confirm dialog: closes it and re-enables the OK button that showConfirmDialog
 * disabled.
 */
final class AssignTradeCancelListener implements DialogInterface.OnClickListener {
    final AssignTradeActivity activity;

    AssignTradeCancelListener(AssignTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.okButton.setEnabled(true);
    }
}
