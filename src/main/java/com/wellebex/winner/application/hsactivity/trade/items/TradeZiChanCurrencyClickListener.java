/*
 * Cycles the asset panel to the next currency on each tap, wrapping to the first after the last.
 * It then posts that currency's update and moves the page indicator dot to match.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

/**
 * Cycles through currency pages on tab click.
 */
final class TradeZiChanCurrencyClickListener implements View.OnClickListener {
    private final TradeZiChanView view;

    TradeZiChanCurrencyClickListener(TradeZiChanView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Before asset data has arrived there are no pages to cycle, so taps are ignored.
        if (this.view.assetData == null) {
            return;
        }
        this.view.currentPage = this.view.currentPage + 1;
        // With 3 titles, page 2 advances to 3, which fails the bound and wraps to 0.
        if (this.view.pageTitles.length <= this.view.currentPage) {
            this.view.currentPage = 0;
        }
        this.view.postAssetUpdate(this.view.pageTitles[this.view.currentPage]);
        this.view.pointIndicator.selectDot(this.view.currentPage);
    }
}
