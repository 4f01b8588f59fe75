/*
 * On the positive button, signs the fund in the response cursor's current row. A fund whose
 * ofund_type is "m" goes through sendFundCashStatus with status "0". Any other type is sent as a
 * 7437 packet carrying fund code, company and sign_risk_notice "1". Replies go to
 * responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.net.TradeRequests;

final class SignConfirmListener2 implements DialogInterface.OnClickListener {
    final FundEtcContractSignActivity activity;

    SignConfirmListener2(FundEtcContractSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the positive button sends anything.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String fundCode = activity.response.getString("fund_code");
            String fundCompany = activity.response.getString("fund_company");
            String type = activity.response.getString("ofund_type");

            // A null ofund_type would throw here, so the selected row must carry that field.
            if (type.equals("m")) {
                TradeRequests.sendFundCashStatus(fundCode, fundCompany, "0", activity.responseCallback);
                return;
            }

            DatasetPacket packet = new DatasetPacket(103, 7437);
            packet.putString("fund_code", fundCode);
            packet.putString("fund_company", fundCompany);
            packet.putString("sign_risk_notice", "1");
            TradeRequests.sendRequestWithFlag(packet, activity.responseCallback, false);
        }
    }
}
