/*
 * Price picker listener that copies a chosen price into the protocol entrust view once the
 * activity has a stock; the index argument is not used.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.base.items.PriceSelectListener;

final class EntrustProtocolPriceListener implements PriceSelectListener {
    final EntrustProtocolActivity activity;

    EntrustProtocolPriceListener(EntrustProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPriceSelected(String price, int i) {
        if (this.activity.stock != null) {
            try {
                // Only numeric prices are passed on to the entrust view
                Double.parseDouble(price);
                // Reached only after parsing succeeds; a non-numeric price throws, and the empty
                // catch drops it, so the view stays as it was.
                this.activity.entrustView.setPrice(price);
            } catch (Exception e) {
            }
        }
    }
}
