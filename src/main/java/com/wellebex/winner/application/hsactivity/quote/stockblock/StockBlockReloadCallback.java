/*
 * Adapts ReloadListener to StockBlockActivity: every reload request calls refreshData to fetch the
 * screen's data again.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

final class StockBlockReloadCallback implements ReloadListener {
    final StockBlockActivity activity;

    StockBlockReloadCallback(StockBlockActivity stockBlockActivity) {
        this.activity = stockBlockActivity;
    }

    @Override
    public final void reload() {
        this.activity.refreshData();
    }
}
