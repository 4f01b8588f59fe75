package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Confirm-dialog listener for QuanZhengActivity that hands control back to the user.
 */
final class QuanZhengConfirmCancelListener implements DialogInterface.OnClickListener {

    final QuanZhengActivity activity;

    QuanZhengConfirmCancelListener(QuanZhengActivity quanZhengActivity) {
        activity = quanZhengActivity;
    }

    /**
     * Dismisses the dialog and re-enables okButton so the user can submit again.
     */
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        activity.okButton.setEnabled(true);
    }
}
