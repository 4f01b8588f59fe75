/*
 * Sends a cancel request for the row the activity's response cursor points at, once the user
 * confirms. The row's fund_code, entrust_no, amount and fund_company are copied into an
 * EntrustCancelRequest that is sent with responseCallback as the reply target.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.i.entrust.EntrustCancelRequest;
import com.wellebex.winner.net.TradeRequests;

final class CancelConfirmListener implements DialogInterface.OnClickListener {
    final FundWithdrawActivity activity;

    CancelConfirmListener(FundWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Reads whichever row was last selected with setIndex, so the cursor must be
            // positioned before this dialog opens, as CancelOrderClickListener does.
            String fundCode = activity.response.getString("fund_code");
            String entrustNo = activity.response.getString("entrust_no");
            String amount = activity.response.getString("amount");
            String fundCompany = activity.response.getString("fund_company");

            // A null, empty or whitespace-only entrust number stops here before the progress
            // dialog is shown, so nothing is left open.
            if (entrustNo == null || entrustNo.trim().equals("")) {
                activity.showToast("委托编号为空！");
                return;
            }

            activity.showProgressDialog();
            // A fund cancel is function 7404, answered by the same 7404 reply the list handles.
            EntrustCancelRequest request = new EntrustCancelRequest();
            request.setEntrustNo(entrustNo);
            request.putString("fund_company", fundCompany);
            request.putString("fund_code", fundCode);
            request.putString("amount", amount);
            TradeRequests.sendRequestWithFlag(request, activity.responseCallback, false);
        }
    }
}
