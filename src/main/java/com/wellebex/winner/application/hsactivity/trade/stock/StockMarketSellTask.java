/*
 * Sell helper bound to the market sell activity. When the helper reports no data, it dismisses the
 * progress dialog, re-enables the OK button and calls refreshEntrustOf on the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustSellHelper;

final class StockMarketSellTask extends EntrustSellHelper {

    final StockMarketSellActivity activity;

    StockMarketSellTask(StockMarketSellActivity stockSellActivity, Context context) {
        super(context);
        activity = stockSellActivity;
    }

    @Override
    protected final void onNoData() {
        activity.dismissProgressDialog();
        activity.setOkEnabled(true);
        StockMarketSellActivity.refreshEntrustOf(activity);
    }
}
