/*
 * One-shot dialog listener that starts a data load for the fund activity. If no fund company is
 * known yet, it queries by the typed fund code and sets pendingRefresh; otherwise it calls
 * refreshData directly.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.net.TradeRequests;

final class QueryClickListener implements DialogInterface.OnClickListener {
    private boolean clicked;
    final AbstractFundActivity activity;

    QueryClickListener(AbstractFundActivity activity) {
        this.activity = activity;
        this.clicked = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The clicked flag makes later presses on the same instance do nothing, so each listener
        // sends at most one query.
        if (clicked) {
            return;
        }
        clicked = true;
        if (activity.fundCompany == null) {
            activity.showProgressDialog();
            TradeRequests.sendFundCodeQuery(
                    activity.fundCodeEdit.getText().toString(),
                    activity.resultHandler);
            activity.pendingRefresh = true;
        } else {
            activity.refreshData();
        }
    }
}
