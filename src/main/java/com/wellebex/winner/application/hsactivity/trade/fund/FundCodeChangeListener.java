/*
 * Reacts to each edit of a fund code by clearing the shown fund info. When exactly six characters
 * are present, it also resets the cached fund fields, shows progress, notifies the activity, and
 * sends a fund code query and a money query whose replies go to the result handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.net.TradeRequests;

import java.util.HashMap;

final class FundCodeChangeListener implements CodeInputListener {
    final AbstractFundActivity activity;

    FundCodeChangeListener(AbstractFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        this.activity.clearFundInfo();
        // Only a six-character code sends requests; shorter or longer input just clears the info.
        if (s.length() == 6) {
            HashMap<String, String> params = new HashMap<>();
            params.put("fund_code", s.toString());
            this.activity.fundCompany = null;
            this.activity.chargeType = null;
            this.activity.endDate = null;
            this.activity.ofundType = null;
            this.activity.fundInfoPacket = null;
            this.activity.showProgressDialog();
            this.activity.onFundCodeChanged(s.toString());
            TradeRequests.sendFundCodeQuery(s.toString(),
                    this.activity.resultHandler);
            TradeRequests.queryMoney(this.activity.resultHandler);
        }
    }
}
