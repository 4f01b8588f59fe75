/*
 * On each fund code edit, resets the available amount to "--". When the trimmed code has six
 * characters, it shows progress and queries the fund shares, with the reply going to the request
 * handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.net.TradeRequests;

final class FundCodeInputListener implements CodeInputListener {
    final FundPanHouZhuanHuanActivity activity;

    FundCodeInputListener(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        this.activity.availableAmountTv.setText("--");
        String fundCode = s.toString();
        // The trim lets a six-character code with surrounding spaces pass, though the untrimmed
        // text is what gets sent.
        if ((fundCode != null) && (fundCode.trim().length() == 6)) {
            this.activity.showProgressDialog();
            TradeRequests.queryFundShares(fundCode,
                    this.activity.requestHandler);
        }
    }
}
