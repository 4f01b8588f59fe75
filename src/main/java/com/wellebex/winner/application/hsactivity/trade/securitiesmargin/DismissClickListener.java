/*
 * Closes the dialog that invoked it, using the dialog passed in as the callback argument, without
 * touching the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class DismissClickListener implements android.content.DialogInterface.OnClickListener {

    final DanBWDActivity activity;

    DismissClickListener(DanBWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
