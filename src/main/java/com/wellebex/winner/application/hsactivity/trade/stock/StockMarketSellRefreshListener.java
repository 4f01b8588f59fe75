package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.trade.base.helper.EntrustRefreshListener;

final class StockMarketSellRefreshListener implements EntrustRefreshListener {

    final StockMarketSellActivity activity;

    StockMarketSellRefreshListener(StockMarketSellActivity stockSellActivity) {
        activity = stockSellActivity;
    }

    @Override
    public final void onComplete() {
        activity.refreshData(true);
    }
}
