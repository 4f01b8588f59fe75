package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * ETFPurchaseRedemptActivity 的点击监听器: passes the clicked view to the activity.
 */
final class SubmitClickListener implements View.OnClickListener {
    final ETFPurchaseRedemptActivity activity;

    SubmitClickListener(ETFPurchaseRedemptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onButtonClick(v);
    }
}
