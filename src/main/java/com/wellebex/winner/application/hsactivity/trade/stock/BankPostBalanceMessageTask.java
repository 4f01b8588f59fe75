/*
 * Runs on the UI thread for each message the balance callback receives. It ignores messages that
 * carry no ResponseEvent, then dismisses the progress dialog and clears the passwords. It then
 * either shows the server's error in a dialog whose close button finishes the activity, or hands
 * the function id and body to the activity's static handleResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;

final class BankPostBalanceMessageTask implements Runnable {

    final BankPostBalanceCallback callback;
    final Message              message;

    BankPostBalanceMessageTask(BankPostBalanceCallback bankPostBalanceCallback, Message message) {
        callback = bankPostBalanceCallback;
        this.message = message;
    }

    @Override
    public final void run() {
        if (message.obj == null || !(message.obj instanceof ResponseEvent)) {
            return;
        }

        callback.activity.dismissProgressDialog();
        BankPostBalanceActivity.clearPasswords(callback.activity);
        ResponseEvent resp = (ResponseEvent) message.obj;

        // A non-zero return code is an error, and its text is also kept in WaringDialogMessage.
        if (resp.getReturnCode() != 0) {
            callback.activity.WaringDialogMessage = resp.getErrorInfo();
            new AlertDialog.Builder(callback.activity)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setNegativeButton("关闭", new BankPostBalanceExitListener(callback.activity))
                    .setTitle("银行余额")
                    .setMessage(callback.activity.WaringDialogMessage).show();
            return;
        }

        int errorCode = resp.getFunctionId();
        byte[] bytes = resp.getMessageBody();

        // A successful response passes its function id and raw body to handleResponse.
        BankPostBalanceActivity.handleResponse(callback.activity, errorCode, bytes);

    }
}
