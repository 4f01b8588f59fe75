package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustSelectionCallback;

/**
 * Fills the entrust view from a selected entry: it turns on selection mode and sets the code and
 * the price, then passes all three arguments, unit included, to onQuoteInfo.
 */
final class EntrustSubmitCallback implements EntrustSelectionCallback {
    final EntrustActivity activity;

    EntrustSubmitCallback(EntrustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEntrustSelected(String stockCode, String price, String unit) {
        this.activity.entrustView.setSelectionMode(true);
        this.activity.entrustView.setCode(stockCode);
        this.activity.entrustView.setPrice(price);
        this.activity.onQuoteInfo(stockCode, price, unit);
    }
}
