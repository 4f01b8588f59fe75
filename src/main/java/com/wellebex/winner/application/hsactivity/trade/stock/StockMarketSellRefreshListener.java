/*
 * Entrust callback that refreshes the market sell activity after an order succeeds; it keeps no
 * state beyond the activity reference.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustCallback;

final class StockMarketSellRefreshListener implements EntrustCallback {

    final StockMarketSellActivity activity;

    StockMarketSellRefreshListener(StockMarketSellActivity stockSellActivity) {
        activity = stockSellActivity;
    }

    @Override
    public final void onEntrustSuccess() {
        activity.refresh();
    }
}
