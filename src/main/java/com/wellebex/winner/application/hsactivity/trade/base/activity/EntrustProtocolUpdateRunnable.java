package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.chart.indicator.PushMessage;

/**
 * Applies a pushed quote message to the protocol entrust screen's current stock and five-price
 * view.
 */
final class EntrustProtocolUpdateRunnable implements Runnable {
    final EntrustProtocolActivity activity;
    final PushMessage order;

    EntrustProtocolUpdateRunnable(EntrustProtocolActivity activity, PushMessage order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final void run() {
        // Nothing happens unless there is a message, the activity has a stock, and loadSecurity
        // accepts that stock's security.
        if (this.order != null && this.activity.stock != null && this.order.loadSecurity(this.activity.stock.getSecurity())) {
            this.activity.stock.setPrice(this.order.getNewPrice());
            // The cached percent is cleared together with the new price, before the five-price
            // view is updated from the stock and the message.
            this.activity.stock.setCachedPercent(null);
            this.activity.fivePriceView.updateDetail(this.activity.stock, this.order);
        }
    }
}
