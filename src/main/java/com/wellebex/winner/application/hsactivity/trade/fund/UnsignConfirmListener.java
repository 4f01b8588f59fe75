/*
 * Sends a cash-status request with status "1" for the fund code and company in the response
 * cursor's current row, with replies going to responseCallback. Unlike the other confirm
 * listeners, it does not check which button was pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.net.TradeRequests;

final class UnsignConfirmListener implements DialogInterface.OnClickListener {
    final FundEtcContractUnSignActivity activity;

    UnsignConfirmListener(FundEtcContractUnSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeRequests.sendFundCashStatus(
                activity.response.getString("fund_code"),
                activity.response.getString("fund_company"),
                "1",
                activity.responseCallback);
    }
}
