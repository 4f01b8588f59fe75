/*
 * Shows the progress dialog first, then passes the message bundle's corp_valid_flag to the
 * activity's sendSubscribeRequest. A missing key gives null, which is passed on unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

final class ShengouCorpFlagHandler extends Handler {
    final FundShengouActivity activity;

    ShengouCorpFlagHandler(FundShengouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.activity.showProgressDialog();
        String corpFlag = (String) msg.getData()
                .get("corp_valid_flag");
        this.activity.sendSubscribeRequest(corpFlag);
    }
}
