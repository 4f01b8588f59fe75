/*
 * Forwards events from the business entrust input view to the owning activity, with one call per
 * event and each argument passed through unchanged. A stock reset clears the activity's stock
 * through resetStock(false), and a new quote becomes the activity's stock. The three price events
 * go to the activity methods of the same names.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.items.BusinessEntrustViewListener;
import com.wellebex.winner.cache.SecurityQuote;

final class EntrustBusinessCallbackAdapter implements BusinessEntrustViewListener {
    final EntrustBusinessActivity activity;

    EntrustBusinessCallbackAdapter(EntrustBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStockReset() {
        this.activity.resetStock(false);
    }

    @Override
    public final void onStockChanged(SecurityQuote quote) {
        this.activity.setStock(quote);
    }

    @Override
    public final void onEntrustPrice(String price) {
        this.activity.onEntrustPrice(price);
    }

    @Override
    public final void onPriceInput(String price) {
        this.activity.onPriceInput(price);
    }

    @Override
    public final void onPriceInputAlt(String price) {
        this.activity.onPriceInputAlt(price);
    }
}
