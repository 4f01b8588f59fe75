package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the replies of the cash repayment page and handles each one on its UI thread.
 */
final class XianJinHaiKuanHandler extends Handler {
    final XianJinHaiKuanActivity activity;

    XianJinHaiKuanHandler(XianJinHaiKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.runOnUiThread(new XianJinHaiKuanResultTask(this, msg));
    }
}
