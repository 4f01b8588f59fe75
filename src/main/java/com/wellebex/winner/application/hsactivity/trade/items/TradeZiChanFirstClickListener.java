/*
 * Click listener that opens the page with id 1-21-6 through ActivityNavigator using the view's
 * context; the tapped view itself is not consulted.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.winner.application.menu.ActivityNavigator;

/**
 * Opens page 1-21-6.
 */
final class TradeZiChanFirstClickListener implements View.OnClickListener {
    private final TradeZiChanView view;

    TradeZiChanFirstClickListener(TradeZiChanView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActivityNavigator.startPage(this.view.context, "1-21-6");
    }
}
