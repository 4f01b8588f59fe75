/*
 * Fills the business entrust trade view from a selected entry: it switches selection mode on
 * first, then sets the stock code and the price. The unit argument is not used.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustSelectionCallback;

final class EntrustBusinessSubmitCallback implements EntrustSelectionCallback {
    final EntrustBusinessActivity activity;

    EntrustBusinessSubmitCallback(EntrustBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEntrustSelected(String stockCode, String price, String unit) {
        this.activity.tradeView.setSelectionMode(true);
        this.activity.tradeView.setStockCode(stockCode);
        this.activity.tradeView.setPrice(price);
    }
}
