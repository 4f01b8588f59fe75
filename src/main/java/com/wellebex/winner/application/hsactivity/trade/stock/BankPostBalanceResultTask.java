package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request4.EntrustOrderRequest;

/**
 * Reports the outcome of an entrust request for AssignTradeHandler's activity. It dismisses the
 * progress dialog and toasts the error text for a non-zero return code. For function id 302 with a
 * body, it decodes the body as EntrustOrderRequest and reports success when at least one record
 * came back and failure when none did.
 */
final class BankPostBalanceResultTask implements Runnable {
    final AssignTradeHandler holder;
    final Message message;

    BankPostBalanceResultTask(AssignTradeHandler holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        ResponseEvent resp = (ResponseEvent) message.obj;
        holder.activity.dismissProgressDialog();

        if (resp.getReturnCode() != 0) {
            Toast.makeText(holder.activity, resp.getErrorInfo(), Toast.LENGTH_SHORT).show();
            return;
        }
        int errorCode = resp.getFunctionId();
        byte[] bytes = resp.getMessageBody();

        if (bytes != null) {
            if (errorCode == 302) {
                EntrustOrderRequest result = new EntrustOrderRequest(bytes);
                // A body that does not decode to an object shows no toast at all.
                if (null != result.asObject()) {
                    if (result.getRecordCount() > 0) {
                        holder.activity.showToast("委托成功！");
                    } else {
                        holder.activity.showToast("委托失败！");
                    }
                }
            }
        }
    }
}
