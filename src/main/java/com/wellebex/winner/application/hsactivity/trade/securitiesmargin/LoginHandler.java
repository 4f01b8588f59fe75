package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the collateral login reply and handles it on the login page's UI thread.
 */
final class LoginHandler extends Handler {
    final DBWLoginActivity activity;

    LoginHandler(DBWLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.runOnUiThread(new AuthResultRunnable(this, msg));
    }
}
