package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.trade.base.helper.EntrustRefreshListener;

final class StockSellRefreshListener implements EntrustRefreshListener {

    final StockSellActivity activity;

    StockSellRefreshListener(StockSellActivity stockSellActivity) {
        activity = stockSellActivity;
    }

    @Override
    public final void onComplete() {
        activity.refreshData(true);
    }
}
