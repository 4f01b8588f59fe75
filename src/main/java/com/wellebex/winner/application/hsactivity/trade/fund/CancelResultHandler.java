/*
 * Receives the reply to a fund cancel sent from FundItemActivity. Messages that are not a
 * ResponseEvent are ignored once the progress dialog is closed, and failed events are reported
 * through ShowInfoMessageRunnable. A 7404 reply that parses and has at least one record shows a
 * success dialog, with any error info appended to the text. Otherwise ShowWithdrawResultRunnable
 * gets the parsed response. Each UI step is posted with runOnUiThread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.a.c.a.a.i.entrust.EntrustCancelRequest;
import com.wellebex.winner.net.ConnectionManager;

final class CancelResultHandler extends Handler {
    final FundItemActivity activity;

    CancelResultHandler(FundItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.dismissProgressDialog();

        if (!(msg.obj instanceof ResponseEvent)) {
            return;
        }

        activity.dismissProgressDialog();
        ResponseEvent event = (ResponseEvent) msg.obj;

        if (!ConnectionManager.isSuccess(event)) {
            activity.runOnUiThread(new ShowInfoMessageRunnable(this, event));
            return;
        }

        if (event.getFunctionId() == 7404) {
            EntrustCancelRequest response = new EntrustCancelRequest(event.getMessageBody());
            if (response.asObject() != null && response.getRecordCount() != 0) {
                String errInfo = response.getErrorInfo();
                // A null or empty errInfo gives the plain success text; any other value is
                // appended directly after it.
                String message = (errInfo == null || errInfo.equals(""))
                        ? "基金撤单成功！"
                        : "基金撤单成功！" + errInfo;
                activity.runOnUiThread(new CancelResultDialogRunnable(this, message));
                return;
            }

            activity.runOnUiThread(new ShowWithdrawResultRunnable(this, response));
        }
    }
}
