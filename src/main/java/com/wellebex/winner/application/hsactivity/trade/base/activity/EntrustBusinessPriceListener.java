/*
 * Price picker listener that writes a chosen price into the business entrust activity, but only
 * once a stock is set; the index argument is not used.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.base.items.PriceSelectListener;

final class EntrustBusinessPriceListener implements PriceSelectListener {
    final EntrustBusinessActivity activity;

    EntrustBusinessPriceListener(EntrustBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPriceSelected(String price, int i) {
        if (this.activity.stock != null) {
            // Any exception from setting the value is caught and dropped here, so it never reaches
            // the picker.
            try {
                this.activity.setPriceValue(price);
            } catch (Exception e) {
            }
        }
    }
}
