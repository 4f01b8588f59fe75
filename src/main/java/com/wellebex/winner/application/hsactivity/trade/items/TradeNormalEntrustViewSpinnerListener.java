/*
 * Spinner selection listener. Choosing any item, at any position, calls search with an empty
 * string on the view's callback, and clearing the selection does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sends an empty search to the callback when a spinner item is selected.
 */
final class TradeNormalEntrustViewSpinnerListener implements AdapterView.OnItemSelectedListener {
    private final TradeNormalEntrustView view;

    TradeNormalEntrustViewSpinnerListener(TradeNormalEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The callback may be unset, so the call is skipped when it is null.
        if (this.view.callback != null) {
            this.view.callback.search("");
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
