/*
 * Receives password-change replies and runs a PasswordChangeResultTask for each message through
 * runOnUiThread, keeping dialog and field updates on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

/**
 * PasswordActivity 的消息处理器
 */
final class PasswordChangeHandler extends Handler {
    final PasswordActivity activity;

    PasswordChangeHandler(PasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.runOnUiThread(new PasswordChangeResultTask(this, msg));
    }
}
