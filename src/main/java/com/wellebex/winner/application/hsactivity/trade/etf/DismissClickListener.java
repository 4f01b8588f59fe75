package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

/**
 * Cancel of the withdraw confirm dialog: only closes it.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    final SSCCActivity activity;

    DismissClickListener(SSCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
