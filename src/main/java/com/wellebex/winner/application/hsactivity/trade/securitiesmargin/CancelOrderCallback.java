/*
 * Receives the reply to the cancel request sent by CancelOrderConfirmListener. It closes the
 * progress dialog and, for function 719, posts CancelSuccessTask to the UI thread and pops up a
 * message that the cancel order was submitted. Other function ids, and onComplete, only close the
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class CancelOrderCallback extends DataResponseHandler {
    final DanBWCheDanActivity activity;

    CancelOrderCallback(DanBWCheDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(Message message) {
        this.activity.dismissProgressDialog();
        ResponseEvent event = (ResponseEvent) message.obj;
        int functionId = event.getFunctionId();
        // 719 is the function id the cancel request is built with.
        if (functionId == 719) {
            this.activity.runOnUiThread(new CancelSuccessTask(this));
            new RefreshClickListener(this);
            StringUtils.showPopup(this.activity, "撤单委托提交成功！");
        }
    }

    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
    }
}
