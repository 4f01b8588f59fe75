package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.os.Handler;

import com.wellebex.winner.net.TradeRequests;

final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    final FundItemActivity activity;

    CancelOrderConfirmListener(FundItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -1 is the positive button, and other buttons do nothing.
        if (which == -1) {
            String fundCode = activity.accountInfo.getString("fund_code");
            String entrustNo = activity.accountInfo.getString("entrust_no");
            String amount = activity.accountInfo.getString("amount");
            String fundCompany = activity.accountInfo.getString("fund_company");

            // Entrust number, then fund code: the first blank one shows a toast and no request is
            // sent. Amount and company are not checked.
            if (entrustNo == null || entrustNo.trim().equals("")) {
                activity.showToast("委托编号为空！");
                return;
            }

            if (fundCode == null || fundCode.trim().equals("")) {
                activity.showToast("基金代码为空！");
                return;
            }

            activity.showProgressDialog();
            TradeRequests.sendFundTrade(fundCompany, entrustNo, fundCode, amount, (Handler) activity.handler);
        }
    }
}
