/*
 * Forwards events from the protocol entrust input view to the owning activity, passing each
 * argument through unchanged. A stock reset calls clearStock(false), and a new quote becomes the
 * activity's stock. Price ticks and checked prices go to onPriceTick and onPriceChecked.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.items.ProtocolEntrustViewListener;
import com.wellebex.winner.cache.SecurityQuote;

final class EntrustProtocolCallbackAdapter implements ProtocolEntrustViewListener {
    final EntrustProtocolActivity activity;

    EntrustProtocolCallbackAdapter(EntrustProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStockReset() {
        this.activity.clearStock(false);
    }

    @Override
    public final void onStockChanged(SecurityQuote quote) {
        this.activity.setStock(quote);
    }

    @Override
    public final void onPriceTick(String price) {
        this.activity.onPriceTick(price);
    }

    @Override
    public final void onPriceChecked(String price) {
        this.activity.onPriceChecked(price);
    }
}
