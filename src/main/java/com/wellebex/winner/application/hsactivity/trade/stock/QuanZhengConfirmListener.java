/*
 * Confirm-button handler for a warrant entrust. It dismisses the dialog, shows progress and sends
 * an EntrustOrderRequest through the activity's handler. QuanZhengResultTask reports the reply
 * under function 302.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.winner.net.TradeRequests;

/**
 * 权证委托确认对话框监听器
 */
final class QuanZhengConfirmListener implements DialogInterface.OnClickListener {
    final QuanZhengActivity activity;
    final String accountNo;
    final String tradeCode;

    QuanZhengConfirmListener(
            QuanZhengActivity activity,
            String accountNo,
            String tradeCode) {
        this.activity = activity;
        this.accountNo = accountNo;
        this.tradeCode = tradeCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showProgressDialog();
        EntrustOrderRequest request = new EntrustOrderRequest();
        request.setStockCode(accountNo);
        request.setStockAccount(activity.stockCode);
        request.setExchangeType(activity.accountNo);
        request.setEntrustAmount(tradeCode);
        // The prop, buy/sell and type values are the same fixed strings for every entrust sent
        // from here.
        request.setEntrustProp("P");
        request.setEntrustBs("2");
        request.setEntrustType("1");
        TradeRequests.sendRequestWithFlag(request, activity.handler, false);
        // The OK button is re-enabled right after sending, not when the reply arrives.
        activity.okButton.setEnabled(true);
    }
}
