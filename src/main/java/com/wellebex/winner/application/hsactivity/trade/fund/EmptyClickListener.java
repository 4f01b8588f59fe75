/*
 * Dialog button listener that does nothing, so the button it is attached to only closes its
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
    final RiskResultDialogRunnable owner;

    EmptyClickListener(RiskResultDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog,
                              int which) {
    }
}
