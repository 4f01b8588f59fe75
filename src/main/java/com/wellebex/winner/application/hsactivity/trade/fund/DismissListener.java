/*
 * Closes whichever dialog it is attached to on any button press. It does nothing with the stored
 * unsign activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Simple dismiss dialog listener.
 */
final class DismissListener implements DialogInterface.OnClickListener {
    final FundEtcContractUnSignActivity activity;

    DismissListener(FundEtcContractUnSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
