/*
 * Handles replies to the bank balance query. onMessage moves each raw message onto the UI thread
 * through BankPostBalanceMessageTask. handleResponse and onComplete both clear the password
 * fields, and onComplete also dismisses the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class BankPostBalanceCallback extends DataResponseHandler {

    final BankPostBalanceActivity activity;

    BankPostBalanceCallback(BankPostBalanceActivity bh) {
        activity = bh;
    }

    @Override
    public final void onComplete() {
        activity.dismissProgressDialog();
        BankPostBalanceActivity.clearPasswords(activity);
    }

    @Override
    public final void onMessage(Message msg) {
        activity.runOnUiThread(new BankPostBalanceMessageTask(this, msg));
    }

    @Override
    public final void handleResponse(ResponseEvent resp) {
        BankPostBalanceActivity.clearPasswords(activity);
        // Function ids 501 and 1012 show a success dialog quoting activity.entrustNo; every other
        // id falls through to the base handler.
        if (resp.getFunctionId() == 501 || resp.getFunctionId() == 1012) {
            String message = "委托成功, 请到转账流水界面查询, 委托编号:" + activity.entrustNo;
            new AlertDialog.Builder(activity).setIcon(
                    android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
                    null).setTitle("余额查询").setMessage(message).show();
        } else {
            super.handleResponse(resp);
        }
    }

}
