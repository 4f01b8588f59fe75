/*
 * When the trimmed fund code has exactly six characters, shows progress and sends a fund code
 * query whose reply goes to the activity's request handler; other lengths do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.net.TradeRequests;

final class FundCodeQueryListener implements CodeInputListener {
    final FundPanHouZhuanHuanActivity activity;

    FundCodeQueryListener(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        String fundCode = s.toString();
        if ((fundCode != null) && (fundCode.trim().length() == 6)) {
            this.activity.showProgressDialog();
            TradeRequests.sendFundCodeQuery(s.toString(),
                    this.activity.requestHandler);
        }
    }
}
