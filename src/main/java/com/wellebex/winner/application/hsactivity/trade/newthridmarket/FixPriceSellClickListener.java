/*
 * Click listener that makes the fixed-price sell activity run refreshEntrust on every click,
 * without looking at which view was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

final class FixPriceSellClickListener implements View.OnClickListener {
    final NewthridmarketFixPriceSellActivity activity;

    FixPriceSellClickListener(NewthridmarketFixPriceSellActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.refreshEntrust();
    }
}
