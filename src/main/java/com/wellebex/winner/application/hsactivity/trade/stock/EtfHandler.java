package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

/**
 * ETFPurchaseRedemptActivity 的消息处理器
 */
final class EtfHandler extends Handler {
    final ETFPurchaseRedemptActivity activity;

    EtfHandler(ETFPurchaseRedemptActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The reply is read on the activity's UI thread.
        activity.runOnUiThread(new ETFPurchaseRedemptMessageTask(this, msg));
    }
}
