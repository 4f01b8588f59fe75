/*
 * Spinner selection listener. Selecting an item at any position calls the view's listener with
 * onPriceTick and an empty string, and clearing the selection does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sends an empty search to the callback when a spinner item is selected.
 */
final class TradeNormalEntrustSpinnerListener implements AdapterView.OnItemSelectedListener {
    private final TradeNormalEntrustProtocolView view;

    TradeNormalEntrustSpinnerListener(TradeNormalEntrustProtocolView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The view's listener may be null, so the call is guarded.
        if (this.view.listener != null) {
            this.view.listener.onPriceTick("");
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
