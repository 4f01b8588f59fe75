/*
 * Handles the negative button of the cancel dialog by dismissing the dialog stored on the
 * activity; no cancel request is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class CancelOrderDismissListener implements DialogInterface.OnClickListener {

    final CancelOrderClickListener parent;

    CancelOrderDismissListener(CancelOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.confirmDialog.dismiss();
    }

}
