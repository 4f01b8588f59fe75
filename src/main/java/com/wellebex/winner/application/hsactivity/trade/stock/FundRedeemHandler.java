/*
 * Receives network replies for the LOF fund activity and wraps each message in a
 * FundRedeemResultTask run through runOnUiThread, so all parsing and view updates happen on the UI
 * thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

/**
 * OTLofFundPurchaseRedeemActivity 的消息处理器
 */
final class FundRedeemHandler extends Handler {
    final OTLofFundPurchaseRedeemActivity activity;

    FundRedeemHandler(OTLofFundPurchaseRedeemActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.runOnUiThread(new FundRedeemResultTask(this, msg));
    }
}
