/*
 * Receives trade responses for the order activity. It hides the progress dialog for every message
 * and shows an error toast for a non-zero return code. Otherwise it passes the function id and
 * message body to the activity's handleResponse through a ResponseRunnable posted with
 * runOnUiThread.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;

final class EntrustResponseHandler extends Handler {
    final NewthridmarketEntrustBaseActivity activity;

    EntrustResponseHandler(NewthridmarketEntrustBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.dismissProgressDialog();
        // msg.obj must be a ResponseEvent; any other object makes this cast throw.
        ResponseEvent event = (ResponseEvent)msg.obj;
        if (event.getReturnCode() != 0) {
            this.activity.showErrorToast(event);
            return;
        }

        int funcId = event.getFunctionId();
        final byte[] data = event.getMessageBody();
        this.activity.runOnUiThread(new ResponseRunnable(this, funcId, data));
    }
}
