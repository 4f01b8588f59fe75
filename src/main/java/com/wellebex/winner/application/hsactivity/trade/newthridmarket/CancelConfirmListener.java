/*
 * Handles the positive button of the order-cancel confirmation dialog. It reads the order number,
 * market and account from the activity's response at its current row, builds a single cancel
 * request and sends it with the activity's callback. A missing order number or account stops the
 * send with a toast before the progress dialog appears.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.wellebex.trade.message.request.BatchCancelRequest;
import com.wellebex.winner.net.TradeRequests;

final class CancelConfirmListener implements DialogInterface.OnClickListener {
    final NewthridmarketWeiTuoCheDanActivity activity;

    CancelConfirmListener(NewthridmarketWeiTuoCheDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button does nothing.
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        BatchCancelRequest cancelRequest = new BatchCancelRequest();
        // All three values come from whatever row the response was last moved to, so that row
        // index must be set before the dialog is shown.
        String orderCode = this.activity.response.getString("entrust_no");
        String marketCode = this.activity.response.getString("exchange_type");
        String accountCode = this.activity.response.getString("stock_account");
        if (TextUtils.isEmpty(orderCode)) {
            this.activity.showToast("数据错误,缺少委托号!!!");
            return;
        }

        cancelRequest.setExchangeType(marketCode);
        cancelRequest.setEntrustNo(orderCode);
        cancelRequest.setBatchFlag("0");

        if (TextUtils.isEmpty(accountCode)) {
            this.activity.showToast("该股东没有委托记录!");
            return;
        }

        cancelRequest.setStockAccount(accountCode);
        // The progress dialog is shown only after both checks have passed.
        this.activity.showProgressDialog();
        TradeRequests.sendRequestWithFlag(cancelRequest, this.activity.responseCallback, false);
    }
}
