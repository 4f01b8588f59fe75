/*
 * On the positive button, builds a fund cancel request from the activity's accountInfo record and
 * sends it with the activity's handler as the reply target. Both the entrust number and the fund
 * code must be non-blank. Each failed check shows its own toast and sends nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.i.entrust.EntrustCancelRequest;
import com.wellebex.winner.net.TradeRequests;

final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    final FundItemActivity activity;

    CancelOrderConfirmListener(FundItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Other buttons do nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String fundCode = activity.accountInfo.getString("fund_code");
            String entrustNo = activity.accountInfo.getString("entrust_no");
            String amount = activity.accountInfo.getString("amount");
            String fundCompany = activity.accountInfo.getString("fund_company");

            if (entrustNo == null || entrustNo.trim().equals("")) {
                activity.showToast("委托编号为空！");
                return;
            }

            // Unlike the list-screen listener, a blank fund code is also rejected before any
            // request goes out.
            if (fundCode == null || fundCode.trim().equals("")) {
                activity.showToast("基金代码为空！");
                return;
            }

            // The progress dialog is shown only after both checks pass, so a rejected click leaves
            // no dialog to dismiss.
            activity.showProgressDialog();
            // A fund cancel is function 7404, answered by the same 7404 reply the list handles.
            EntrustCancelRequest request = new EntrustCancelRequest();
            request.setEntrustNo(entrustNo);
            request.putString("fund_company", fundCompany);
            request.putString("fund_code", fundCode);
            request.putString("amount", amount);
            TradeRequests.sendRequestWithFlag(request, activity.handler, false);
        }
    }
}
