/*
 * Click listener that makes the fixed-price buy activity run refreshEntrust on every click,
 * without looking at which view was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

final class FixPriceBuyClickListener implements View.OnClickListener {
    final NewthridmarketFixPriceBuyActivity activity;

    FixPriceBuyClickListener(NewthridmarketFixPriceBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.refreshEntrust();
    }
}
