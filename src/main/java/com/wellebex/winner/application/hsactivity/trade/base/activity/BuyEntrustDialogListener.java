/*
 * Dialog button handler for the buy entrust screen: whichever button is pressed, it closes the
 * dialog and turns the activity's OK control back on.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustDialogListener implements DialogInterface.OnClickListener {
    final BuyEntrustActivity activity;

    BuyEntrustDialogListener(BuyEntrustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.setOkEnabled(true);
    }
}
