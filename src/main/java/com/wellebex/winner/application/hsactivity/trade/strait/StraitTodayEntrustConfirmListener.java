/*
 * Sends the cancel request for the entrust row chosen in the revoke dialog. It reads entrust_no
 * and futu_exch_type from the activity's response at its current row, shows the progress dialog,
 * and sends a futures cancel request with the activity's responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.i.futures.FuturesEntrustCancelRequest;
import com.wellebex.winner.net.TradeRequests;

final class StraitTodayEntrustConfirmListener implements DialogInterface.OnClickListener {
    final StraitTodayEntrustActivity activity;

    StraitTodayEntrustConfirmListener(final StraitTodayEntrustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button leaves the order untouched.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String entrustNo = activity.response.getString("entrust_no");
            // A null or whitespace-only number shows an error toast instead of sending.
            if (entrustNo != null && entrustNo.trim().length() > 0) {
                activity.showProgressDialog();
                FuturesEntrustCancelRequest request = new FuturesEntrustCancelRequest();
                request.setFutuExchType(activity.response.getString("futu_exch_type"));
                request.setEntrustNo(entrustNo);
                TradeRequests.sendRequestWithFlag(request, activity.responseCallback, false);
            } else {
                activity.showToast("数据错误！缺少委托号");
            }
        }
    }
}
