/*
 * Forwards every message to the UI thread by wrapping it, together with this handler, in a
 * MarginResultTask run through the activity's runOnUiThread; the base handleMessage runs first.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;
import android.os.Message;

final class UiMessageHandler extends Handler {
    final DanBWDActivity activity;

    UiMessageHandler(DanBWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        this.activity.runOnUiThread(new MarginResultTask(this, message));
    }
}
