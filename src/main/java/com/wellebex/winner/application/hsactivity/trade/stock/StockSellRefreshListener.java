/*
 * Entrust callback that refreshes the stock sell activity after an order succeeds; it keeps no
 * state beyond the activity reference.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustCallback;

final class StockSellRefreshListener implements EntrustCallback {

    final StockSellActivity activity;

    StockSellRefreshListener(StockSellActivity stockSellActivity) {
        activity = stockSellActivity;
    }

    @Override
    public final void onEntrustSuccess() {
        activity.refresh();
    }
}
