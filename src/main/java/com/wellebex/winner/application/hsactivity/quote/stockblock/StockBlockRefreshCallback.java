/*
 * Adapts RefreshListener to StockBlockActivity: every refresh request reloads the screen's data
 * through refreshData.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

final class StockBlockRefreshCallback implements RefreshListener {
    final StockBlockActivity activity;

    StockBlockRefreshCallback(StockBlockActivity stockBlockActivity) {
        this.activity = stockBlockActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.refreshData();
    }
}
