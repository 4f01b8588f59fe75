/*
 * Confirm-button handler for a fund entrust. It carries the account, code and amount captured when
 * the dialog was built, shows progress and hands them to sendEntrustRequest. FundRedeemResultTask
 * later dismisses that progress and reports the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * 委托确认对话框监听器
 */
final class FundPurchaseConfirmListener implements DialogInterface.OnClickListener {
    final OTLofFundPurchaseRedeemActivity activity;
    final String accountNo;
    final String tradeCode;
    final String amount;

    FundPurchaseConfirmListener(
            OTLofFundPurchaseRedeemActivity activity,
            String accountNo,
            String tradeCode,
            String amount) {
        this.activity = activity;
        this.accountNo = accountNo;
        this.tradeCode = tradeCode;
        this.amount = amount;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Clearing the flag lets FundRedeemResultTask show one failure message for this request's
        // reply.
        activity.queryInProgress = false;
        dialog.dismiss();
        activity.showProgressDialog();
        activity.sendEntrustRequest(accountNo, tradeCode, amount);
        activity.entrustButton.setEnabled(true);
    }
}
