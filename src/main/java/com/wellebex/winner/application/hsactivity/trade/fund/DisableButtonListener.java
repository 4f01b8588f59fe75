/*
 * Dialog button listener that disables okButton on the account-opening activity, reached through
 * the stored handler, whichever button is pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class DisableButtonListener implements DialogInterface.OnClickListener {
    final AccountOpenHandler handler;

    DisableButtonListener(AccountOpenHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.activity.okButton.setEnabled(false);
    }
}
