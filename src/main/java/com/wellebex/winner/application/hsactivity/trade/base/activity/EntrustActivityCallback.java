/*
 * Connects the trade-entry callback interface to the entrust screen; each callback forwards
 * straight to one screen method and keeps no state of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustCallback;
import com.wellebex.winner.cache.SecurityQuote;

final class EntrustActivityCallback
implements TradeEntrustCallback {
    final EntrustActivity activity;

    EntrustActivityCallback(EntrustActivity entrustActivity) {
        this.activity = entrustActivity;
    }

    @Override
    public final void reset() {
        this.activity.resetEntrust(false);
    }

    @Override
    public final void showQuote(SecurityQuote securityQuote) {
        this.activity.setStock(securityQuote);
    }

    @Override
    public final void search(String price) {
        // The search text is forwarded as the new entrust price.
        this.activity.onEntrustPriceChanged(price);
    }

    @Override
    public final void refresh() {
        this.activity.onClear();
    }

    @Override
    public final void setCode(String price) {
        // setCode's argument goes to onPriceChanged, so a maintainer should not expect a code
        // setter on the screen side.
        this.activity.onPriceChanged(price);
    }
}
