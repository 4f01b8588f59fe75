/*
 * Runs when the cancel confirmation dialog is answered, and acts only on the positive button. It
 * reads entrust_no and allot_no from the activity's response at the row that CancelConfirmListener
 * selected, shows a progress dialog, and sends an AllotEntrustRequest whose reply goes to the
 * activity's responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;

import com.wellebex.trade.request3.AllotEntrustRequest;
import com.wellebex.winner.net.TradeRequests;

final class CancelEntrustListener implements DialogInterface.OnClickListener {
    final LoanWithdrawActivity activity;
    
    CancelEntrustListener(LoanWithdrawActivity withdrawActivity) {
        activity = withdrawActivity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String entrustNo = activity.response.getString("entrust_no");
            // A missing or whitespace-only entrust number, such as "  ", shows an error toast and
            // sends nothing.
            if (entrustNo != null && entrustNo.trim().length() > 0) {
                activity.showProgressDialog();
                AllotEntrustRequest request = new AllotEntrustRequest();
                request.setEntrustNo(entrustNo);
                request.setAllotNo(activity.response.getString("allot_no"));
                TradeRequests.sendRequestWithFlag(request, activity.responseCallback, false);
            } else {
                activity.showToast("数据错误！缺少委托号");
            }
        }
    }
}
