/*
 * Routes server responses for the business entrust screen. A null event only runs onComplete. A
 * nonzero return code goes to onSuccess, which shows the error text and then runs onComplete. A
 * reply whose function id equals the activity's submitCode re-enables OK and goes to
 * onEntrustResult, and every other reply goes to dispatchMessage. onComplete closes a showing
 * progress dialog and posts EntrustBusinessProgressRunnable to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class EntrustBusinessHandler extends DataResponseHandler {
    final EntrustBusinessActivity activity;

    EntrustBusinessHandler(EntrustBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(ResponseEvent res) {
        DatasetPacket responseData = new DatasetPacket(res.getMessageBody());
        res.getReturnCode();
        String content = res.getErrorInfo();
        this.activity.showMessageUnlessNull(content);
        onComplete();
    }

    @Override
    public final void onComplete() {
        if (this.activity.isProgressDialogShowing()) {
            this.activity.dismissProgressDialog();
        }
        // The check means a runnable is only posted when the button is currently disabled.
        if (!this.activity.isOkEnabled()) {
            this.activity.runOnUiThread(new EntrustBusinessProgressRunnable(this));
        }
    }

    @Override
    public final void onMessage(Message msg) {
        ResponseEvent res = (ResponseEvent) msg.obj;
        if (res == null) {
            onComplete();
            return;
        }
        int errorNo = res.getReturnCode();
        if (errorNo != 0) {
            onSuccess(res);
            return;
        }
        int funcId = res.getFunctionId();
        if (funcId == this.activity.submitCode) {
            this.activity.setOkEnabledAsync(true);
            this.activity.onEntrustResult(res);
            return;
        }
        this.activity.dispatchMessage(res);
    }
}
