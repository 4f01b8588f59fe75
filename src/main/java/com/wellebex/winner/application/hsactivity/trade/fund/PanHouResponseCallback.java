/*
 * Receives trade replies for the fund transfer screen, hides the progress dialog on each path, and
 * moves the follow-up work onto the UI thread. A 7405 reply passed to handleResponse shows its
 * error info in the result dialog, while messages go to FundResponseRunnable together with their
 * body.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class PanHouResponseCallback extends DataResponseHandler {
    final FundPanHouZhuanHuanActivity activity;

    PanHouResponseCallback(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void onMessage(Message msg) {
        this.activity.dismissProgressDialog();
        ResponseEvent localResponseEvent = (ResponseEvent) msg.obj;
        // The body is read here, on the calling thread, and handed to the runnable along with the
        // event.
        byte[] body = localResponseEvent.getMessageBody();
        this.activity.runOnUiThread(new FundResponseRunnable(this, localResponseEvent, body));
    }

    @Override
    public final void handleResponse(ResponseEvent event) {
        this.activity.dismissProgressDialog();
        if (event.getFunctionId() == 7405) {
            this.activity.runOnUiThread(new ShowEntrustResultRunnable(this, event));
            return;
        }
        super.handleResponse(event);
    }
}
