/*
 * Opens a date picker for the date column of the early-return loan page when the date field is
 * tapped, by calling the activity's showDateDialog.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

final class AheadReturnDateClickListener implements View.OnClickListener {
    final LoanAheadReturnActivity activity;

    AheadReturnDateClickListener(LoanAheadReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showDateDialog(TradeColumn.date);
    }
}
