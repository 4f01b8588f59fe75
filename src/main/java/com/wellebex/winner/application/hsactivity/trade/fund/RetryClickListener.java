/*
 * Button listener for the request-sent dialog; pressing it calls startOpenAccount on the
 * account-opening activity again.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    final AccountOpenHandler handler;

    RetryClickListener(AccountOpenHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.activity.startOpenAccount();
    }
}
