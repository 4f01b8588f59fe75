/*
 * Forwards the corp_valid_flag string from an incoming message's data bundle to the activity's
 * sendTransferRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

final class CorpFlagHandler extends Handler {
    final FundPanHouZhuanHuanActivity activity;

    CorpFlagHandler(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A bundle without this key gives null, which is passed on unchanged.
        String corpFlag = (String) msg.getData()
                .get("corp_valid_flag");
        this.activity.sendTransferRequest(corpFlag);
    }
}
