/*
 * Dialog button listener that hides the activity's progress dialog and then closes the dialog
 * itself, whichever button was pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

final class DismissProgressListener implements DialogInterface.OnClickListener {
    final NewthridmarketEntrustBaseActivity activity;

    DismissProgressListener(NewthridmarketEntrustBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.dismissProgressDialog();
        dialog.dismiss();
    }
}
