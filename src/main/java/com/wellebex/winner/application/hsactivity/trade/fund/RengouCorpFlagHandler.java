package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

final class RengouCorpFlagHandler extends Handler {
    final FundRengouActivity activity;

    RengouCorpFlagHandler(FundRengouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A missing corp_valid_flag key yields null, which is passed unchanged to sendSubscribeRequest.
        String corpFlag = (String) msg.getData().get("corp_valid_flag");
        this.activity.sendSubscribeRequest(corpFlag);
    }
}
