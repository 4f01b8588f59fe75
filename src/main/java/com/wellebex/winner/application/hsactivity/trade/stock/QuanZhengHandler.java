/*
 * Receives warrant screen replies and runs a QuanZhengResultTask for each message through
 * runOnUiThread, so views are updated on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

/**
 * QuanZhengActivity 的消息处理器
 */
final class QuanZhengHandler extends Handler {
    final QuanZhengActivity activity;

    QuanZhengHandler(QuanZhengActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.runOnUiThread(new QuanZhengResultTask(this, msg));
    }
}
