/*
 * Sell helper bound to the stock sell activity. When the helper reports no data, it dismisses the
 * progress dialog, re-enables the OK button and calls refreshEntrustOf.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustSellHelper;

final class StockSellTask extends EntrustSellHelper {

    final StockSellActivity activity;

    StockSellTask(StockSellActivity stockSellActivity, Context context) {
        super(context);
        activity = stockSellActivity;
    }

    @Override
    protected final void onNoData() {
        activity.dismissProgressDialog();
        activity.setOkEnabled(true);
        StockSellActivity.refreshEntrustOf(activity);
    }
}
