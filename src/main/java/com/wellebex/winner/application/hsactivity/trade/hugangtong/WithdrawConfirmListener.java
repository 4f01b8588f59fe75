/*
 * Acts on the withdraw confirmation dialog. For the positive button it reads the entrust number
 * from the row the activity's response currently points at, then sends a cancel request whose
 * result goes to the activity's callback.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

import com.wellebex.trade.request2.EntrustCancelRequest;
import com.wellebex.winner.net.TradeRequests;

/**
 * 撤单对话框的按钮监听器，如果用户确定，则发起撤单请求
 */
final class WithdrawConfirmListener implements DialogInterface.OnClickListener {

    WithdrawConfirmListener(HKWithdrawActivity activity) {
        this.activity = activity;
    }

    final HKWithdrawActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button, such as cancel, returns here without doing anything, so one listener
        // can serve both dialog buttons.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        final String count = activity.response.getString("entrust_no"); // 委托号
        
        // A null or blank number is caught before any request is built, so nothing is sent without
        // one. The progress dialog is shown only when a request actually goes out.
        if (count == null || count.trim().equals("")) {
            activity.showToast("数据错误！缺少委托号");
        } else {
            activity.showProgressDialog();
            EntrustCancelRequest request = new EntrustCancelRequest();
            request.setExchangeType("G");
            request.setEntrustNo(count);
            TradeRequests.sendRequestWithFlag(request, activity.responseCallback, false);
        }
    }
}
